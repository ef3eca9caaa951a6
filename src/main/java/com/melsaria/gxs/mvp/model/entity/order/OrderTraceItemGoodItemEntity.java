/*
 * Describes one goods line inside a tracked shipment: SKU, order and SPU ids, name, code, specs,
 * count, price, image id and URL, and an after-sale service number and status. It implements
 * Parcelable by hand so it can travel inside OrderTraceItemEntity's goodsList, which writes each
 * item with this class's writeToParcel and rebuilds it with this class's CREATOR. Apart from that,
 * the class has only plain getters and setters, and none of them checks its value.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单状态中商品的实体
 */

public class OrderTraceItemGoodItemEntity implements Parcelable {

    private int skuId;
    private int orderId;
    private int spuId;
    private String spuName;
    private String skuCode;
    private String skuSpecs;
    private int count;
    private double price;
    private int skuImgId;
    private String serviceSn;
    private int serviceStatus;

    private String skuImgURL;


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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve values in a fixed order: three ints, three strings, an int, a double, an
        // int, a string, an int and a string. The parcel stores no field names, so the constructor
        // must follow this sequence type for type.
        dest.writeInt(this.skuId);
        dest.writeInt(this.orderId);
        dest.writeInt(this.spuId);
        dest.writeString(this.spuName);
        dest.writeString(this.skuCode);
        dest.writeString(this.skuSpecs);
        dest.writeInt(this.count);
        // price goes through writeDouble and comes back through readDouble, so changing its type
        // means changing both calls.
        dest.writeDouble(this.price);
        dest.writeInt(this.skuImgId);
        dest.writeString(this.serviceSn);
        dest.writeInt(this.serviceStatus);
        dest.writeString(this.skuImgURL);
    }

    /**
     * Follows writeToParcel step by step. For example, reading skuCode before spuName would swap
     * those two strings, and reading price with readInt after count would shift every value after
     * it.
     */
    protected OrderTraceItemGoodItemEntity(Parcel in) {
        this.skuId = in.readInt();
        this.orderId = in.readInt();
        this.spuId = in.readInt();
        this.spuName = in.readString();
        this.skuCode = in.readString();
        this.skuSpecs = in.readString();
        this.count = in.readInt();
        this.price = in.readDouble();
        this.skuImgId = in.readInt();
        this.serviceSn = in.readString();
        this.serviceStatus = in.readInt();
        this.skuImgURL = in.readString();
    }

    /**
     * OrderTraceItemEntity's createTypedArrayList uses this to rebuild each goods line, and
     * Android uses it to size arrays of this type.
     */
    public static final Parcelable.Creator<OrderTraceItemGoodItemEntity> CREATOR = new Parcelable.Creator<OrderTraceItemGoodItemEntity>() {
        @Override
        public OrderTraceItemGoodItemEntity createFromParcel(Parcel source) {
            return new OrderTraceItemGoodItemEntity(source);
        }

        @Override
        public OrderTraceItemGoodItemEntity[] newArray(int size) {
            return new OrderTraceItemGoodItemEntity[size];
        }
    };
}
