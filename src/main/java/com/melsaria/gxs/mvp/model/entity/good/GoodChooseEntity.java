package com.melsaria.gxs.mvp.model.entity.good;

import java.util.List;

/**
 * Both lists are null until their setters run; callers must check before iterating.
 */
public class GoodChooseEntity {

    private List<GoodChooseSkuEntity> skus;

    public List<GoodChooseSkuEntity> getSkus() {
        return skus;
    }

    public void setSkus(List<GoodChooseSkuEntity> skus) {
        this.skus = skus;
    }

    private List<GoodChooseItemEntity> list;

    public List<GoodChooseItemEntity> getList() {
        return list;
    }

    public void setList(List<GoodChooseItemEntity> list) {
        this.list = list;
    }
}
