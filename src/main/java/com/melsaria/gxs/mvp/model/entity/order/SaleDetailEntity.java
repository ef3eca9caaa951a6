/*
 * Bundles an after-sale request's product line, order number, status, description, service and
 * process types, returnAmount, receiving address, process steps, the current process prompt and
 * negotiation records.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

/**
 * 售后详情
 */

public class SaleDetailEntity {

    public int skuId;
    public int skuImgId;
    public String skuSpecs;
    public int count;
    public double price;
    public String spuName;
    public int spuId;

    public String orderSn;
    public int status;
    public String statusName;
    public String desc;
    public int serviceType;

    public String skuImgURL;

    /**
     * Held as an int, unlike the double price field above.
     */
    public int returnAmount;

    public int processType;
    public SaleReceiveAddresEntity receiveAddr;
    public ArrayList<SaleProcessItemEntity> processStateList;

    public SaleProcessEntity processInfo;

    public ArrayList<SaleConsultsEntity> consults;

}
