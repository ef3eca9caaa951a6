/*
 * Header entry for the goods-detail list whose view type is TOP_TYPE plus its index, e.g. index 2
 * gives 1001, so each header gets its own type.
 */
package com.melsaria.gxs.mvp.ui.good.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Description: 商品详情头部Entity
 */
public class GoodDetailTopEntity extends GoodDetailBaseEntity implements MultiItemEntity {

    public static final int TOP_TYPE = 999;

    public GoodDetailTopEntity(int index) {
        this.index = index;
    }

    @Override
    public int getItemType() {
        return TOP_TYPE + index;
    }
}
