// Stand-in for OkGo 3.x Request (com.lzy.okgo): a request being built; execute() runs it on
// OkHttp off the main thread (retrying failed attempts) and calls the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    /**
     * Starts at 0, so a failed request is not retried unless set; OkGo takes its default from its
     * global setting.
     */
    protected int retryCount;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * How many times a failed attempt is tried again.
     */
    @SuppressWarnings("unchecked")
    public R retryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return (R) this;
    }

    protected abstract okhttp3.Request buildRequest();

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        // Each call gets its own thread; OkGo queues the call on OkHttp's dispatcher instead.
        new Thread(() -> {
            Response<T> result;
            int attempt = 0;
            while (true) {
                try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(buildRequest()).execute()) {
                    T body = callback.convertResponse(response,
                            progress -> MAIN.post(() -> callback.downloadProgress(progress)));
                    result = Response.success(body);
                    break;
                } catch (Throwable e) {
                    if (!(e instanceof IOException) || attempt++ >= retryCount) {
                        result = Response.error(e);
                        break;
                    }
                }
            }
            final Response<T> done = result;
            MAIN.post(() -> {
                if (done.isSuccessful()) {
                    callback.onSuccess(done);
                } else {
                    callback.onError(done);
                }
                callback.onFinish();
            });
        }, "OkGo " + url).start();
    }
}
