package com.melsaria.gxs.mvp.model.entity.good;

import java.util.List;

/**
 * A category tree: subclass holds child nodes of the same type. isSelect defaults to false and is
 * not part of the sample fields.
 */
public class GoodCategorysEntity {

    public int    cateId;
    public String name;
    public String imgSrc;
    public int    parentId;
    public int    sort;
    public int    isUsing;
    public List<GoodCategorysEntity> subclass;

    //当前是否选择
    public boolean isSelect;
}
