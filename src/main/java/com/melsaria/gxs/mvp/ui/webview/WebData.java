package com.melsaria.gxs.mvp.ui.webview;

import java.io.Serializable;

/**
 * Serializable title and URL, passed as the "data" extra.
 */
public class WebData implements Serializable{
    public String title;

    public String url;
}
