// Stand-in for OkGo 3.x Callback (com.lzy.okgo): turns the HTTP response into T on the worker
// thread; every other method is called on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /**
     * Runs on the worker thread; reportProgress posts progress to the main thread.
     */
    T convertResponse(okhttp3.Response response, ProgressReporter reportProgress) throws Throwable;

    interface ProgressReporter {
        void report(Progress progress);
    }
}
