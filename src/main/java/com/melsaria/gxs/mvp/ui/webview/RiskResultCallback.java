package com.melsaria.gxs.mvp.ui.webview;

/**
 * Callback pair reporting a result string and loading-state changes.
 */
public interface RiskResultCallback {
    void onRiskResult(String result);

    void onLoading(boolean isLoading);
}
