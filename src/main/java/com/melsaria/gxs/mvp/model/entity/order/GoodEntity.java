/*
 * Order line item kept in private fields behind plain get and set pairs; OrderDetailEntity holds a
 * list of these as goodsList. Setters store the argument as given with no checks, so a negative
 * count or price is kept. Several amount fields are int here, while the matching fields in
 * ApplySaleInfoEntity and OrderSubmitEntity.GoodsList are double, so values moved between these
 * types need conversion.
 */
package com.melsaria.gxs.mvp.model.entity.order;

public class GoodEntity {

    private int skuId;
    private int orderId;
    private int spuId;
    private String spuName;
    private String skuCode;
    private String skuSpecs;
    private int count;
    /**
     * price is the only money field in this class held as a double.
     */
    private double price;
    /**
     * Numeric image id kept next to skuImgURL; the two are set independently.
     */
    private int skuImgId;
    private String serviceSn;
    private int serviceStatus;
    private String skuImgURL;
    private String brand;
    private int commissionPercent;
    /**
     * An int, so a fractional amount such as 12.5 cast into it becomes 12.
     */
    private int goodsAmount;
    private boolean group;
    private String orderSn;
    private String others;
    private int payAmount;
    /**
     * Whole numbers only here, unlike the double ratioAmount of ApplySaleInfoEntity and
     * OrderSubmitEntity.GoodsList.
     */
    private int ratioAmount;
    /**
     * Held as an int here, as a String in ApplySaleInfoEntity and as a double in
     * OrderSubmitEntity.GoodsList.
     */
    private int shippingFee;
    /**
     * An int here but a String in ApplySaleInfoEntity.
     */
    private int skuStock;
    private int skuSum;
    private String spuNameEN;
    private String stockName;
    private String unitName;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuSpecs() {
        return skuSpecs;
    }

    public void setSkuSpecs(String skuSpecs) {
        this.skuSpecs = skuSpecs;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores any int, including zero or negative counts.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSkuImgId() {
        return skuImgId;
    }

    public void setSkuImgId(int skuImgId) {
        this.skuImgId = skuImgId;
    }

    public String getServiceSn() {
        return serviceSn;
    }

    public void setServiceSn(String serviceSn) {
        this.serviceSn = serviceSn;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getSkuImgURL() {
        return skuImgURL;
    }

    public void setSkuImgURL(String skuImgURL) {
        this.skuImgURL = skuImgURL;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getCommissionPercent() {
        return commissionPercent;
    }

    public void setCommissionPercent(int commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * The boolean getter uses the is prefix, so the property name stays group.
     */
    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public int getPayAmount() {
        return payAmount;
    }

    /**
     * Takes an int, so callers holding a double amount must round or cast first.
     */
    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public int getRatioAmount() {
        return ratioAmount;
    }

    public void setRatioAmount(int ratioAmount) {
        this.ratioAmount = ratioAmount;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    /**
     * Same int width as goodsAmount and payAmount, so a fee of 7.5 cannot be represented.
     */
    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getSkuStock() {
        return skuStock;
    }

    /**
     * Stock as a whole number; no lower bound is enforced.
     */
    public void setSkuStock(int skuStock) {
        this.skuStock = skuStock;
    }

    public int getSkuSum() {
        return skuSum;
    }

    public void setSkuSum(int skuSum) {
        this.skuSum = skuSum;
    }

    public String getSpuNameEN() {
        return spuNameEN;
    }

    public void setSpuNameEN(String spuNameEN) {
        this.spuNameEN = spuNameEN;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
