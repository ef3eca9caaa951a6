/*
 * Order workflow status with ids, state names and a list of OrderActionEntity actions, exposed
 * through get and set pairs; OrderDetailEntity holds one as wfStatus. Setters store values with no
 * checks.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

public class OrderStatusEntity {
    private int statusId;
    private String statusName;
    private int cStatus;
    private String minState;
    private String mainState;
    private String processName;
    private int remove;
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

    /**
     * The accessor pair follows the field name cStatus literally, giving getcStatus and
     * setcStatus.
     */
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

    /**
     * Returns the held list itself, not a copy, so callers that add or remove actions change this
     * status; it is null until setActions runs.
     */
    public ArrayList<OrderActionEntity> getActions() {
        return actions;
    }

    public void setActions(ArrayList<OrderActionEntity> actions) {
        this.actions = actions;
    }
}
