// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.integration;

/**
 * Hands out the Retrofit services the models call.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
