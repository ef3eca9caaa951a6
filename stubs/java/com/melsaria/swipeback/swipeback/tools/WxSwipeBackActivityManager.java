package com.melsaria.swipeback.swipeback.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat-style swipe back: keeps the stack of open activities so that the screen being swiped
 * away can show the one beneath it. init registers the tracking once per Application.
 */
public class WxSwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final WxSwipeBackActivityManager INSTANCE = new WxSwipeBackActivityManager();

    private final List<Activity> mActivityStack = new ArrayList<>();
    private Application mApplication;

    public static WxSwipeBackActivityManager getInstance() {
        return INSTANCE;
    }

    private WxSwipeBackActivityManager() {
    }

    public void init(Application application) {
        if (mApplication == application) {
            return;
        }
        // A new Application (a new process, or a new test run) starts with an empty stack.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mActivityStack.clear();
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity opened just before this one, or null when it is the bottom of the stack or
     * not tracked.
     */
    public Activity getPenultimateActivity(Activity current) {
        int index = mActivityStack.indexOf(current);
        return index > 0 ? mActivityStack.get(index - 1) : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityStack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
