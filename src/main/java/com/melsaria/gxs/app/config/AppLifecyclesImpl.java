package com.melsaria.gxs.app.config;

import android.app.Application;
import android.content.Context;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.base.delegate.AppLifecycles;

/**
 * Application lifecycle hooks registered by GlobalConfiguration. The app's own start-up (login
 * state, WeChat, UMeng, swipe-back, database) runs in BaseApplication.onCreate, so these only log
 * the start and close the footprint database when the process is torn down.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    private static final String TAG = "AppLifecyclesImpl";

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        LogUtil.i(TAG, "application created: " + application.getPackageName());
    }

    @Override
    public void onTerminate(Application application) {
        if (application instanceof BaseApplication) {
            BaseApplication app = (BaseApplication) application;
            if (app.getDaoSession() != null) {
                app.getDaoSession().getDatabase().close();
            }
        }
    }
}
