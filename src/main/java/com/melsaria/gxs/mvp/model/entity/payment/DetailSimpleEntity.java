/*
 * A minimal order summary: id, order number, and the pay, shipping and total amounts.
 */
package com.melsaria.gxs.mvp.model.entity.payment;

/**
 * 订单的简单实体
 */

public class DetailSimpleEntity {

    public long orderId;
    public double payAmount;
    public double shippingFee;
    public double totalAmount;
    public String orderSn;
}
