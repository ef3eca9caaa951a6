package com.melsaria.gxs.mvp.ui.good.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description: 商品详情内容Entity. Index 1 holds the detail image URLs (ArrayList of String),
 * index 2 the parameter groups (ArrayList of GoodDetailParamEntity).
 */
public class GoodDetailContentEntity extends GoodDetailBaseEntity implements MultiItemEntity {

    private Object data;

    public GoodDetailContentEntity(int index) {
        this.index = index;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // Content rows keep their index as view type, below the headers' TOP_TYPE.
        return index;
    }
}
