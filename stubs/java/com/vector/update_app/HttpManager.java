// Stand-in for the app's customised AppUpdate HttpManager (com.vector.update_app): the app's own
// network layer, asked for the version check (answered as an UpdateAppBean) and the APK download.
package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;

public interface HttpManager {

    void async(@NonNull String url, @NonNull Callback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(UpdateAppBean updateAppBean);

        void onError(String error);
    }

    interface FileCallback {
        void onProgress(float progress, long total);

        void onBefore();

        void onResponse(File file);

        void onError(String error);
    }
}
