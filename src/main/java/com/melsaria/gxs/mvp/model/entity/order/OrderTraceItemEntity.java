/*
 * Holds one shipment's logistics tracking for an order: order number, a status object, shipping
 * company, tracking number and code, print URL, storage name, the goods in the shipment and a list
 * of trace log entries. It implements Parcelable so it can be passed between Android components.
 * Only the seven string fields and goodsList go into the parcel, so wfStatus, logTraces and
 * kdLogistics are null on an instance rebuilt from it. The trace log list is filled separately, by
 * passing a JSON string to bindTraceData, which parses it through GsonTools.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.GsonTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流跟踪
 */

public class OrderTraceItemEntity implements Parcelable {
    private String orderSn;
    private OrderTraceItemStatusEntity wfStatus;
    private String shippingStatus;      //发货状态
    private String shippingName;        //物流公司
    private String shippingNumber;      //物流单号
    private String shippingCode;        //物流编码
    private String printUrl;
    private String storageName;
    private ArrayList<OrderTraceItemGoodItemEntity> goodsList;
    /**
     * Filled by bindTraceData or setLogistics and read through getLogistics, so the accessor names
     * differ from this field's name.
     */
    private List<OrderTraceLogItemEntity> logTraces;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public OrderTraceItemStatusEntity getWfStatus() {
        return wfStatus;
    }

    public void setWfStatus(OrderTraceItemStatusEntity wfStatus) {
        this.wfStatus = wfStatus;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(String shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public String getPrintUrl() {
        return printUrl;
    }

    public void setPrintUrl(String printUrl) {
        this.printUrl = printUrl;
    }

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public ArrayList<OrderTraceItemGoodItemEntity> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<OrderTraceItemGoodItemEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public List<OrderTraceLogItemEntity> getLogistics() {
        return logTraces;
    }

    /**
     * Takes an ArrayList although the field and the getter use List, so a plain List from
     * elsewhere must be wrapped before it is passed here.
     */
    public void setLogistics(ArrayList<OrderTraceLogItemEntity> logistics) {
        this.logTraces = logistics;
    }

    public String getKdLogistics() {
        return kdLogistics;
    }

    public void setKdLogistics(String kdLogistics) {
        this.kdLogistics = kdLogistics;
    }

    private String kdLogistics;


    /**
     * Reads values in exactly the order writeToParcel writes them: seven strings, orderSn through
     * storageName, then the goods list through the goods entity's CREATOR. A new field must go at
     * the same position in both methods, or every later read picks up the wrong value.
     */
    protected OrderTraceItemEntity(Parcel in) {
        orderSn = in.readString();
        shippingStatus = in.readString();
        shippingName = in.readString();
        shippingNumber = in.readString();
        shippingCode = in.readString();
        printUrl = in.readString();
        storageName = in.readString();
        goodsList = in.createTypedArrayList(OrderTraceItemGoodItemEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderSn);
        dest.writeString(shippingStatus);
        dest.writeString(shippingName);
        dest.writeString(shippingNumber);
        dest.writeString(shippingCode);
        dest.writeString(printUrl);
        dest.writeString(storageName);
        // Written last, after the strings; a null goodsList is written as a null marker, and
        // createTypedArrayList turns that marker back into null.
        dest.writeTypedList(goodsList);
    }

    public static final Creator<OrderTraceItemEntity> CREATOR = new Creator<OrderTraceItemEntity>() {
        @Override
        public OrderTraceItemEntity createFromParcel(Parcel in) {
            return new OrderTraceItemEntity(in);
        }

        @Override
        public OrderTraceItemEntity[] newArray(int size) {
            return new OrderTraceItemEntity[size];
        }
    };


    /**
     * 解析 JSON 绑定物流数据
     */
    public void bindTraceData(String traceJson) {
        // A null or empty string leaves logTraces as it was, so an earlier list survives; any
        // other string replaces the list with what GsonTools.getList returns for
        // OrderTraceLogItemEntity.
        if (!TextUtils.isEmpty(traceJson)) {
            logTraces = GsonTools.getList(traceJson, OrderTraceLogItemEntity.class);
            System.out.println();
        }
    }
}
