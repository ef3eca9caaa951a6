/*
 * Groups one after-sale negotiation record: images, a long time value, a title and its detail
 * entries.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

/**
 *
 * 售后返回的详情
 */

public class SaleConsultsEntity {
    public ArrayList<String> images;
    public long time;
    public String title;
    public ArrayList<SaleConsultsItemEntity> consults;
}
