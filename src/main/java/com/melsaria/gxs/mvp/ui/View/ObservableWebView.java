/*
 * Extends WebView so that a registered callback learns each scroll step as a change rather than as
 * a position. The framework's onScrollChanged passes new and old offsets, and the override
 * subtracts one from the other before forwarding. With no callback set, scrolling behaves as in a
 * plain WebView.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling to an OnScrollChangedCallback.
 */
public class ObservableWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Scrolling from t=100 to t=140 reports dy=40, and scrolling back up reports a
            // negative dy.
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * dx and dy are the change since the last scroll position.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }
}
