// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.imageloader.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.xinhuamm.xinhuasdk.base.HBaseApplication;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.integration.RepositoryManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes Glide fetch http(s) images with the app's OkHttp client (the one the ConfigModule
 * configured), so image downloads pass the same interceptors (progress, server setting).
 */
public final class OkHttpGlideLoader implements ModelLoader<GlideUrl, InputStream> {
    private static volatile boolean sInstalled;

    private final OkHttpClient mClient;

    private OkHttpGlideLoader(OkHttpClient client) {
        this.mClient = client;
    }

    /** Registers the loader with Glide once, when the app's client exists. */
    public static void install(Context context) {
        if (sInstalled) {
            return;
        }
        HBaseApplication app = HBaseApplication.getInstance();
        if (app == null || app.getAppComponent() == null) {
            return;
        }
        IRepositoryManager manager = app.getAppComponent().repositoryManager();
        if (!(manager instanceof RepositoryManager)) {
            return;
        }
        synchronized (OkHttpGlideLoader.class) {
            if (sInstalled) {
                return;
            }
            final OkHttpClient client = ((RepositoryManager) manager).okHttpClient();
            Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                    new ModelLoaderFactory<GlideUrl, InputStream>() {
                        @NonNull
                        @Override
                        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                            return new OkHttpGlideLoader(client);
                        }

                        @Override
                        public void teardown() {
                        }
                    });
            sInstalled = true;
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return new LoadData<>(url, new Fetcher(mClient, url));
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }

    private static final class Fetcher implements DataFetcher<InputStream> {
        private final OkHttpClient mClient;
        private final GlideUrl mUrl;
        private volatile Call mCall;
        private ResponseBody mBody;

        Fetcher(OkHttpClient client, GlideUrl url) {
            this.mClient = client;
            this.mUrl = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            Request.Builder request = new Request.Builder().url(mUrl.toStringUrl());
            for (Map.Entry<String, String> header : mUrl.getHeaders().entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
            mCall = mClient.newCall(request.build());
            try {
                Response response = mCall.execute();
                mBody = response.body();
                if (!response.isSuccessful() || mBody == null) {
                    callback.onLoadFailed(new HttpException(response.message(), response.code()));
                    return;
                }
                callback.onDataReady(mBody.byteStream());
            } catch (IOException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (mBody != null) {
                mBody.close();
            }
        }

        @Override
        public void cancel() {
            Call call = mCall;
            if (call != null) {
                call.cancel();
            }
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
