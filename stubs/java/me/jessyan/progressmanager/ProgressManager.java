// Stand-in for me.jessyan.progressmanager (ProgressManager library), written from the app's callers.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressResponseBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports download progress per URL. with(builder) adds an interceptor to an OkHttp client; a
 * response to a URL with listeners (keyed by the URL the caller loads) is wrapped so
 * that reading it tells them the percentage, on the main thread.
 */
public class ProgressManager {
    private static volatile ProgressManager sInstance;

    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (sInstance == null) {
            synchronized (ProgressManager.class) {
                if (sInstance == null) {
                    sInstance = new ProgressManager();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // An application interceptor: it sees the URL as the caller wrote it, before any rewrite.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            List<ProgressListener> listeners = listenersFor(request.url().toString());
            if (listeners == null || response.body() == null) {
                return response;
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), listeners, mHandler))
                    .build();
        });
        return builder;
    }

    public void addResponseListener(String url, ProgressListener listener) {
        if (url == null || listener == null) {
            return;
        }
        String key = key(url);
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(key);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mResponseListeners.put(key, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /** The URL in OkHttp's normal form, so it matches the request's URL. */
    private static String key(String url) {
        HttpUrl parsed = HttpUrl.parse(url.trim());
        return parsed == null ? url : parsed.toString();
    }

    private List<ProgressListener> listenersFor(String url) {
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            return listeners == null ? null : new ArrayList<>(listeners);
        }
    }
}
