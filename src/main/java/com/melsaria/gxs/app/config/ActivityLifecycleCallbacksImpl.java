/*
 * Writes one info line per Activity lifecycle callback, naming the screen by its simple class name
 * under a single tag. No callback reads or changes the activity beyond its class, and none keeps
 * state.
 */
package com.melsaria.gxs.app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melsaria.gxs.mvp.ui.util.LogUtil;

/**
 * Activity lifecycle callbacks registered by GlobalConfiguration. Screens set themselves up in
 * their base classes, so these only log where each screen is in its life.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * All seven callbacks log under this one tag, so filtering on it shows each screen's
     * transitions in the order the framework calls them.
     */
    private static final String TAG = "ActivityLifecycle";

    /**
     * savedInstanceState is not inspected, so a screen being recreated logs the same line as a
     * fresh one.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivityStopped");
    }

    /**
     * outState is left untouched, so nothing extra is saved into the screen's state.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is the last line logged for a given activity instance.
        LogUtil.i(TAG, activity.getClass().getSimpleName() + " - onActivityDestroyed");
    }
}
