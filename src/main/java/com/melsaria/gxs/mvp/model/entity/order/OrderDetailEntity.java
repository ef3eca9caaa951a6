/*
 * Order detail data: amounts, status, address, workflow status as an OrderStatusEntity and goods
 * as GoodEntity items. Money fields mix double and int widths, so taxAmount, integralAmount and
 * shippingFee hold whole values only.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

public class OrderDetailEntity {

    public String orderSn;
    public double payableAmount;
    public int taxAmount;
    public int orderType;
    public String storageName;
    public String payName;
    public int status;
    public String statusName;
    public int integralCount;
    public int integralAmount;
    public long time;
    public long remainTime;
    public double couponAmount;
    public double goodsAmount;
    public double payAmount;
    public int shippingFee;
    public AddressEntity address;

    public OrderStatusEntity wfStatus;
    public ArrayList<GoodEntity> goodsList;
}
