// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.mvp;

/**
 * A model: the data side of an MVP contract.
 */
public interface IModel {
    void onDestroy();
}
