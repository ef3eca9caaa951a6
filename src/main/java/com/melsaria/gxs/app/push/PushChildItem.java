package com.melsaria.gxs.app.push;

import java.io.Serializable;

/**
 * Content part of a push message (PushItem.contents). Serializable because PushItem travels as
 * an Intent extra.
 */
public class PushChildItem implements Serializable {

    public String title;
    public String content;
    /** Image address. */
    public String cover;
    /** 1 = several images, anything else = one. */
    public int ismulti;
    public int contentType;
}
