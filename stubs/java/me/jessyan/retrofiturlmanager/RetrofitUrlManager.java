// Stand-in for me.jessyan.retrofiturlmanager (RetrofitUrlManager library), written from the app's callers.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Rewrites request URLs of the OkHttp clients given to with(builder).
 * <p>
 * The setting: the Java system property {@code gxs.server} (e.g. {@code http://127.0.0.1:34567}).
 * When it is set, every request (base-URL or {@code @Url}, any host) goes to that scheme, host and
 * port, keeping its path and query; the original host travels in the header
 * {@code X-Original-Host}. When it is unset or empty, nothing is rewritten. It is read on every
 * request, so it may be set after the client was built.
 */
public class RetrofitUrlManager {
    public static final String SERVER_PROPERTY = "gxs.server";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private static volatile RetrofitUrlManager sInstance;

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            return chain.proceed(redirect(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitUrlManager();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        builder.addInterceptor(mInterceptor);
        return builder;
    }

    private static Request redirect(Request request) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return request;
        }
        HttpUrl target = HttpUrl.parse(server.trim());
        if (target == null) {
            throw new IllegalArgumentException(SERVER_PROPERTY + " is not a URL: " + server);
        }
        HttpUrl url = request.url();
        HttpUrl rewritten = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return request.newBuilder()
                .url(rewritten)
                .header(ORIGINAL_HOST_HEADER, url.host())
                .build();
    }
}
