package com.melsaria.gxs.mvp.model.entity.user;

import java.util.List;

/**
 * One row of the sales statistics list (a period with its sales and profit). A row may hold
 * child rows, which the list expands under it; id, type and expand are list state set on the
 * client.
 */
public class SaleroomEntity {

    private int id;
    private int type;
    private boolean expand;
    private String timeStr;
    private String salesAmount;
    private String profitAmount;
    private List<SaleroomEntity> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public String getProfitAmount() {
        return profitAmount;
    }

    public List<SaleroomEntity> getList() {
        return list;
    }
}
