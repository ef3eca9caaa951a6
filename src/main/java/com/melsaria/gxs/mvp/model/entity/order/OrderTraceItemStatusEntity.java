/*
 * Holds an order's workflow status inside a trace item: a numeric id, a display name, a cStatus
 * code, minState and mainState strings, a process name, a remove value and the list of
 * OrderActionEntity actions. Unlike its owner, OrderTraceItemEntity, it is not Parcelable, and the
 * owner leaves it out of the parcel.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

/**
 * 订单状态码
 */

public class OrderTraceItemStatusEntity {
    private int statusId;
    private String statusName;
    private int cStatus;
    private String minState;
    private String mainState;
    private String processName;
    private int remove;
    /**
     * Holds the same element type as SaleProcessEntity.actions. getActions returns this list
     * itself, so changes a caller makes to it also show in this object.
     */
    private ArrayList<OrderActionEntity> actions;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getcStatus() {
        return cStatus;
    }

    public void setcStatus(int cStatus) {
        this.cStatus = cStatus;
    }

    public String getMinState() {
        return minState;
    }

    public void setMinState(String minState) {
        this.minState = minState;
    }

    public String getMainState() {
        return mainState;
    }

    public void setMainState(String mainState) {
        this.mainState = mainState;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getRemove() {
        return remove;
    }

    public void setRemove(int remove) {
        this.remove = remove;
    }

    public ArrayList<OrderActionEntity> getActions() {
        return actions;
    }

    public void setActions(ArrayList<OrderActionEntity> actions) {
        this.actions = actions;
    }
}
