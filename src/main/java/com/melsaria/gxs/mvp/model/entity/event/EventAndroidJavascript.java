/*
 * Pairs a public int type code with a Share payload, both unset by default.
 */
package com.melsaria.gxs.mvp.model.entity.event;

import com.melsaria.gxs.mvp.ui.webview.AndroidJavascriptInterface;

public class EventAndroidJavascript {

    public int type;//1=share
    public AndroidJavascriptInterface.Share data;
}
