package com.melsaria.gxs.mvp.model.entity.order;

/**
 * One logistics step: its time and what happened.
 */
public class OrderTraceLogItemEntity {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
