/*
 * Base for goods-detail list entries, carrying an index that subclasses set.
 */
package com.melsaria.gxs.mvp.ui.good.entity;

/**
 * Description: 商品详情基本Entity
 */
public class GoodDetailBaseEntity {

    protected int index;

    public int getIndex() {
        return index;
    }
}
