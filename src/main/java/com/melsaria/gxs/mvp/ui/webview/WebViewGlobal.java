/*
 * Creates and configures an ObservableWebView and wraps it. Builder gathers settings in
 * WebViewParams. build() requires an attach view, creates the web view, applies the settings,
 * extends the user agent, replaces the attach view's children with the web view at full size, and
 * returns a wrapper sharing that builder. The wrapper forwards loading, navigation, clients and
 * the JS bridge to the web view. destroy() detaches and destroys it and clears mBuilder, so a
 * second destroy throws NullPointerException.
 */
package com.melsaria.gxs.mvp.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melsaria.gxs.mvp.ui.View.ObservableWebView;

public class WebViewGlobal {

    /**
     * Kept so destroy() can reach the attach view.
     */
    private Builder mBuilder;

    private ObservableWebView mWebView;

    public WebViewGlobal(Builder builder) {
        this.mBuilder = builder;
        this.mWebView = builder.webView;
        // Scrollbars are drawn inside the padding, overlaying content.
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    //获取WebView实例
    public WebView getWebView() {
        return mWebView;
    }

    //加载url
    public void loadUrl(String url) {
        // A null or empty URL is silently ignored.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    //添加js交互接口
    public void addJavascriptInterface(Activity activity) {
        // Page script reaches the bridge as window.JsInvokeManage, e.g.
        // JsInvokeManage.jumpToLoginVC('x'). Each call creates a new bridge, and adding again
        // under the same name replaces the earlier one.
        mWebView.addJavascriptInterface(new AndroidJavascriptInterface(activity),
                "JsInvokeManage");
    }

    //添加滑动监听
    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback onScrollChangedCallback) {
        mWebView.setOnScrollChangedCallback(onScrollChangedCallback);
    }

    //设置webviewClient
    public void setWebViewClient(WebViewClient webViewClient) {
        mWebView.setWebViewClient(webViewClient);
    }

    //设置WebChromeClient
    public void setWebChromeClient(WebChromeClient webViewClient) {
        mWebView.setWebChromeClient(webViewClient);
    }

    //获取标题
    public String getTitle() {
        return mWebView.getTitle();
    }

    //能否后退
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    public void goBack() {
        mWebView.goBack();
    }

    public boolean canGoForward() {
        return mWebView.canGoForward();
    }

    public void goForward() {
        mWebView.goForward();
    }

    public void reload() {
        mWebView.reload();
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        mWebView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void destroy() {
        // removeAllViews also drops any other children of the attach view; the view is detached
        // before destroy().
        mBuilder.attachView.removeView(mWebView);
        mBuilder.attachView.removeAllViews();
        mWebView.destroy();
        mBuilder = null;
    }

    /**
     * 用于在builder中存储配置信息
     */
    public static class WebViewParams {
        /**
         * Used by build() to construct the web view.
         */
        public final Context mContext;
        /**
         * Defaults that build() applies unless a Builder setter changes them; LOAD_NO_CACHE makes
         * loads skip the cache.
         */
        public int cacheMode = WebSettings.LOAD_NO_CACHE;
        public boolean javaScriptEnabled = true;
        public boolean useWideViewPort = true;
        public boolean supportZoom = true;
        /**
         * zoomControls and domStorage have no Builder setter, so build() always applies true for
         * both.
         */
        public boolean zoomControls = true;
        public boolean loadMode = true;
        public boolean blockNetworkImage = true;
        public boolean pluginEnabled = true;
        public boolean domStorage = true;
        public WebSettings.LayoutAlgorithm mLayoutAlgorith = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;
        public String userAgentExtra = "mzapp##v2.0.3";

        public WebViewParams(Context context) {
            mContext = context;
        }

    }

    public static class Builder {
        private final WebViewParams params;
        private ObservableWebView webView;
        private ViewGroup attachView;

        public Builder(Context context) {
            params = new WebViewParams(context);
        }

        public Builder setCacheMode(int cacheMode) {
            params.cacheMode = cacheMode;
            return this;
        }

        public Builder setJavaScriptEnabled(boolean javaScriptEnabled) {
            params.javaScriptEnabled = javaScriptEnabled;
            return this;
        }

        public Builder setUseWideViewPort(boolean useWideViewPort) {
            params.useWideViewPort = useWideViewPort;
            return this;
        }

        public Builder setSupportZoom(boolean supportZoom) {
            params.supportZoom = supportZoom;
            return this;
        }

        public Builder setLayoutAlgorithm(WebSettings.LayoutAlgorithm layout) {
            params.mLayoutAlgorith = layout;
            return this;
        }

        public Builder setUserAgentExtra(String userAgent) {
            params.userAgentExtra = userAgent;
            return this;
        }

        public Builder setLoadWithOverviewMode(boolean loadMode) {
            params.loadMode = loadMode;
            return this;
        }

        public Builder attachView(ViewGroup attachView) {
            this.attachView = attachView;
            return this;
        }

        public WebViewGlobal build() {
            // Checked first, so a missing attach view throws before any web view is created.
            if (attachView == null) {
                throw new NullPointerException("attach view must be not null!!");
            }
            // Each build() creates a new web view, and the builder keeps only the latest.
            this.webView = new ObservableWebView(params.mContext);
            WebSettings settings = webView.getSettings();
            settings.setCacheMode(params.cacheMode);
            settings.setJavaScriptEnabled(params.javaScriptEnabled);
            settings.setSupportZoom(params.supportZoom);
            settings.setBuiltInZoomControls(params.zoomControls);
            settings.setLayoutAlgorithm(params.mLayoutAlgorith);
            settings.setUseWideViewPort(params.useWideViewPort);
            settings.setLoadWithOverviewMode(params.loadMode);
            settings.setDomStorageEnabled(params.domStorage);
            settings.setPluginState(WebSettings.PluginState.ON);
            // Lets scripts open windows, e.g. with window.open, without a user gesture.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // setMixedContentMode exists from API 21; compatibility mode lets some insecure
            // subresources load on HTTPS pages.
            if (Build.VERSION.SDK_INT >= 21) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // The extra is appended to the platform user agent with no separator.
            String extra = settings.getUserAgentString() + params.userAgentExtra;
            settings.setUserAgentString(extra);
            // Clears existing children so the web view becomes the only child, filling the attach
            // view.
            attachView.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            attachView.addView(webView, layoutParams);
            // The wrapper reads webView and attachView from this builder.
            return new WebViewGlobal(this);
        }
    }
}
