// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base;

import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * Implemented by the Application; hands out the framework's component.
 */
public interface App {
    AppComponent getAppComponent();
}
