/*
 * Order trace holding an order number and a list of OrderTraceItemEntity entries. getSubList
 * returns the stored list itself, so edits by callers change this object.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

public class OrderTraceEntity {
    private String orderSn;
    private ArrayList<OrderTraceItemEntity> subList;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public ArrayList<OrderTraceItemEntity> getSubList() {
        return subList;
    }

    public void setSubList(ArrayList<OrderTraceItemEntity> subList) {
        this.subList = subList;
    }
}
