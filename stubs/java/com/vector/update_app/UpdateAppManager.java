// Stand-in for AppUpdate's UpdateAppManager (com.vector.update_app): asks the app's HttpManager for
// the newest version; a newer one is offered in an AlertDialog (not dismissable when forced), whose
// button downloads the APK through HttpManager.download and opens it for installing (a failed
// download is told in a toast). Otherwise the UpdateCallback hears there is no new version, or the error.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

public class UpdateAppManager {

    private final Activity mActivity;
    private final HttpManager mHttpManager;
    private final String mUpdateUrl;
    private final int mThemeColor;

    private UpdateAppManager(Builder builder) {
        mActivity = builder.activity;
        mHttpManager = builder.httpManager;
        mUpdateUrl = builder.updateUrl;
        mThemeColor = builder.themeColor;
    }

    /**
     * Checks, and offers a newer version if there is one.
     */
    public void update() {
        checkNewApp(new UpdateCallback());
    }

    public void checkNewApp(final UpdateCallback callback) {
        mHttpManager.async(mUpdateUrl, new HttpManager.Callback() {
            @Override
            public void onResponse(UpdateAppBean updateAppBean) {
                // A newer version always goes to this stub's own dialog; in AppUpdate the
                // UpdateCallback's hasNewApp receives it and decides whether to show the dialog.
                if (updateAppBean != null && updateAppBean.isUpdate()) {
                    showDialog(updateAppBean);
                } else {
                    callback.noNewApp();
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    private void showDialog(final UpdateAppBean bean) {
        if (mActivity.isFinishing()) {
            return;
        }
        String title = "发现新版本" + (TextUtils.isEmpty(bean.getNewVersion()) ? "" : " " + bean.getNewVersion());
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", (dialog, which) -> download(bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        if (mThemeColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mThemeColor);
        }
    }

    private void download(UpdateAppBean bean) {
        String url = bean.getApkFileUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(mActivity, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = mActivity.getExternalCacheDir() != null ? mActivity.getExternalCacheDir() : mActivity.getCacheDir();
        String fileName = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = mActivity.getPackageName() + "_" + bean.getNewVersion() + ".apk";
        }
        // The download runs through HttpManager with only toasts and no progress shown; AppUpdate
        // downloads in a service with a progress notification.
        mHttpManager.download(url, dir.getPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
            }

            @Override
            public void onBefore() {
                Toast.makeText(mActivity, "正在下载新版本", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(File file) {
                install(file);
            }

            @Override
            public void onError(String error) {
                Toast.makeText(mActivity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file Uri is used directly, where AppUpdate installs through a FileProvider content Uri
        // on Android 7 and later.
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            mActivity.startActivity(intent);
        } catch (RuntimeException e) {
            // no installer, or file Uris not allowed: the APK stays where it was saved
            Toast.makeText(mActivity, "新版本已下载到 " + apk.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * Colour of the dialog's update button.
         */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
