/*
 * One named step, with a numeric id, in an after-sale process list.
 */
package com.melsaria.gxs.mvp.model.entity.order;

/**
 * 售后流程的实体
 */

public class SaleProcessItemEntity {
    public int id;
    public String name;
}
