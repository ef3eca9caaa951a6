/*
 * One negotiation detail line: sort, title, key, value and an img flag.
 */
package com.melsaria.gxs.mvp.model.entity.order;

/**
 * 协商信息
 */

public class SaleConsultsItemEntity {
    public int sort;
    public String title;
    public String key;
    public String value;
    public boolean img;
}
