/*
 * Advances a ViewPager on a timer with a Runnable that reposts itself. addStartTimer posts it,
 * each run moves one page and posts again, and stopTimer removes it. isLooping records whether the
 * loop should be running, so it can be resumed after the view re-attaches to a window.
 */
package com.melsaria.gxs.mvp.ui.View.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that turns to the next page on a timer, going back to the first page after the
 * last.
 */
public class BannerViewPagerLooper extends ViewPager {

    private long mIntervalMillis;
    private boolean isLooping;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps by modulo, so with 4 pages item 3 goes to 0. With one page or none, the
                // run only waits for the next tick.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, mIntervalMillis);
        }
    };

    public BannerViewPagerLooper(Context context) {
        super(context);
    }

    public BannerViewPagerLooper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * (Re)starts turning pages every given number of seconds.
     */
    public void addStartTimer(int seconds) {
        // Clearing first keeps a repeated call from leaving two runnables posted. A zero or
        // negative interval leaves the timer stopped.
        stopTimer();
        if (seconds <= 0) {
            return;
        }
        mIntervalMillis = seconds * 1000L;
        isLooping = true;
        postDelayed(mTurn, mIntervalMillis);
    }

    public void stopTimer() {
        isLooping = false;
        removeCallbacks(mTurn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending runs but keeps isLooping, so onAttachedToWindow can restart them.
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isLooping) {
            removeCallbacks(mTurn);
            postDelayed(mTurn, mIntervalMillis);
        }
    }
}
