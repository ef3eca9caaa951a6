package com.melsaria.gxs.mvp.model.entity.user;

/**
 * One past month of the sales history list: its label and net profit.
 */
public class SeeHistoryEntry {

    private String timeStr;
    private String profitAmount;

    public String getTimeStr() {
        return timeStr;
    }

    public String getProfitAmount() {
        return profitAmount;
    }
}
