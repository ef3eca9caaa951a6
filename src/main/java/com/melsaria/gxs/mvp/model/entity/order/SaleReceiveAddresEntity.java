/*
 * Receiving contact: consignee name and mobile, province, city and district names, and an address
 * string.
 */
package com.melsaria.gxs.mvp.model.entity.order;

/**
 * 收货信息
 */

public class SaleReceiveAddresEntity {
    public String districtName;
    public String provinceName;
    public String cityName;
    public String consignee;
    public String consigneeMobil;
    public String address;
}
