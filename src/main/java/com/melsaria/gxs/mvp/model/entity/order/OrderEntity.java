/*
 * Holds one order of the list: number, creation time, item count, amount due, workflow status and
 * goods. It has getters but no setters.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

/**
 * One order of the order list. createTime is in milliseconds.
 */
public class OrderEntity {

    private String orderSn;
    private long createTime;
    private int totalCount;
    private double payableAmount;
    private OrderStatusEntity wfStatus;
    private ArrayList<GoodEntity> goodsList;

    public String getOrderSn() {
        return orderSn;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public OrderStatusEntity getWfStatus() {
        return wfStatus;
    }

    /**
     * Returns the live list, so changes a caller makes to it show up in this order.
     */
    public ArrayList<GoodEntity> getGoodsList() {
        return goodsList;
    }
}
