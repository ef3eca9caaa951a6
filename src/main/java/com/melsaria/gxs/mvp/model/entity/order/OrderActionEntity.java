package com.melsaria.gxs.mvp.model.entity.order;

/**
 * An action offered for an order or after-sale process, e.g. code "PAY" named "去付款".
 */
public class OrderActionEntity {

    private String actionCode;
    private String actionName;

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
}
