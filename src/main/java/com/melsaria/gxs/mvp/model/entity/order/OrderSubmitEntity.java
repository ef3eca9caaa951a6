/*
 * Order submission data: totals, discounts, coupon choice, address, the coupons that can be
 * applied and the goods lines. skuList and useCouponCode are plain strings, and useCoupon is an
 * int.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.List;

public class OrderSubmitEntity {

    public String orderSn;
    public double price;
    public String desc;
    public String code;
    public double totalAmount;
    public double discountAmount;
    public double payableAmount;
    public double payAmount;
    public double totalGoodsAmount;
    public double preRevenue;
    public int useCoupon;
    public double couponAmount;
    public double shippingFee;
    public String source;
    public String skuList;
    public int addressId;
    public String useCouponCode;
    public AddressEntity address;
    public List<CouponsEntity> canUseCoupons;
    public List<GoodsList> goodsList;

    /**
     * Goods line using long ids and double amounts, unlike GoodEntity, which uses int ids and
     * mostly int amounts.
     */
    public static class GoodsList {
        public long orderId;
        public double price;
        public int count;
        public double ratioAmount;
        public long skuId;
        public String skuSpecs;
        public String skuImgURL;
        public int serviceStatus;
        public String spuNameEN;
        public long spuId;
        public String others;
        public double skuSum;
        public String skuCode;
        public double shippingFee;
        public double goodsAmount;
        public String spuName;
        public String unitName;
        public double payAmount;
        public boolean group;
    }
}
