/*
 * Line item for an after-sale request, combining order and SKU data with the hasOutNum and
 * saveCount counts. Money fields are doubles, while shippingFee and skuStock are held as strings.
 */
package com.melsaria.gxs.mvp.model.entity.order;

public class ApplySaleInfoEntity {

    public int skuId;
    public int orderId;
    public int spuId;
    public String spuName;
    public String skuCode;
    public String skuSpecs;
    public int count;
    public double price;
    public String serviceSn;
    /**申请售后状态*/
    public int serviceStatus;
    public String skuImgURL;
    public String brand;
    /**
     * An int, so only whole percentages fit.
     */
    public int commissionPercent;
    public double goodsAmount;
    public boolean group;
    public String orderSn;
    public String others;
    public double payAmount;
    /** r Ratio--用于积分换算 */
    public double ratioAmount;
    public String shippingFee;
    public String skuStock;
    public int skuSum;
    public String spuNameEN;
    public String stockName;
    public String unitName;

    /**订单状态*/
    public int orderStatus;


    /** 已申请数量 */
    public int hasOutNum;
    /** 可申请数量 */
    public int saveCount;
}
