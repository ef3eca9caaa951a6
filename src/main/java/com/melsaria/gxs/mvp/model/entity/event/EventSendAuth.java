/*
 * Holds three public String fields, url, code and state, all null until assigned.
 */
package com.melsaria.gxs.mvp.model.entity.event;

public class EventSendAuth {
    public String url;
    public String code;
    public String state;//weblogin
}
