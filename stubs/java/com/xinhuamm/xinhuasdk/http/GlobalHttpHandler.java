// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every request before it goes and every response after it comes (through RequestInterceptor).
 */
public interface GlobalHttpHandler {
    /** httpResult is the body read as text (null if it is not text); the result replaces the response. */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /** The result is the request that is sent. */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
