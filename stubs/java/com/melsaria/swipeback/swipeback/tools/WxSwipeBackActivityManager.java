// Stand-in for the swipe-back module's manager (com.melsaria.swipeback), written from the app's one
// call: init at start. No screen in this tree swipes back, so it keeps nothing.
package com.melsaria.swipeback.swipeback.tools;

import android.app.Application;

public class WxSwipeBackActivityManager {

    private static final WxSwipeBackActivityManager INSTANCE = new WxSwipeBackActivityManager();

    public static WxSwipeBackActivityManager getInstance() {
        return INSTANCE;
    }

    private WxSwipeBackActivityManager() {
    }

    public void init(Application application) {
    }
}
