package com.melsaria.gxs.mvp.model.entity.good;

import java.util.List;

/**
 * One specification row of the buy panel (e.g. colour), with its selectable values. A SKU's
 * specValue is the ids of the chosen values joined by commas, one per row, e.g. "12,34".
 */
public class GoodChooseItemEntity {

    private int specId;
    private String specName;
    private List<SpecValue> list;

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public List<SpecValue> getList() {
        return list;
    }

    public void setList(List<SpecValue> list) {
        this.list = list;
    }

    /**
     * One value of the row, e.g. id 12 named "红色".
     */
    public static class SpecValue {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
