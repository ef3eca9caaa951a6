/*
 * Holds one attribute row. attrName and attrValue start as empty strings rather than null, so
 * reading them before any set gives no null, though the setters accept and store null.
 */
package com.melsaria.gxs.mvp.model.entity.good;

public class GoodDetailParamItemEntity {

    /**
     * attrName :
     * attrSort : 0
     * attrValue :
     */

    private String attrName= "";
    private int    attrSort;
    private String attrValue = "";

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrSort(int attrSort) {
        this.attrSort = attrSort;
    }

    public int getAttrSort() {
        return attrSort;
    }


    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getAttrValue() {
        return attrValue;
    }
}
