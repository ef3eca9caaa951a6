package com.melsaria.gxs.mvp.model.entity.good;

import java.util.List;

/**
 * One group of the detail page's parameter table: a group title and its name/value rows.
 */
public class GoodDetailParamEntity {

    private String groupName;
    private List<GoodDetailParamItemEntity> attr;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<GoodDetailParamItemEntity> getAttr() {
        return attr;
    }

    public void setAttr(List<GoodDetailParamItemEntity> attr) {
        this.attr = attr;
    }
}
