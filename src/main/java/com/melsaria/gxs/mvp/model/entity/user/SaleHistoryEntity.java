/*
 * Holds a month's sales totals as text, plus a tree of ListBean rows in which any row may carry
 * child rows of the same type. Fields that come from the server have getters only. Each ListBean's
 * id, type and expand also have setters, so screen code can tag rows and track which ones are
 * open.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import java.util.List;

/**
 * Sales history of one month: the month's totals and its rows. Each row may hold child rows,
 * which the screen expands under it.
 */
public class SaleHistoryEntity {

    private String timeStr;
    private String netSales;
    private String lossProfit;
    private String netProfit;
    private String refundAmount;
    private String totalProfit;
    /**
     * Every total is a String kept as sent, so any sum or comparison needs parsing first.
     */
    private String totalSales;
    private List<ListBean> list;

    public String getTimeStr() {
        return timeStr;
    }

    public String getNetSales() {
        return netSales;
    }

    public String getLossProfit() {
        return lossProfit;
    }

    public String getNetProfit() {
        return netProfit;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One row. id, type (1 = first level) and expand are set by the screen, not sent.
     */
    public static class ListBean {
        private int id;
        private int type;
        /**
         * Defaults to false, so each row starts collapsed until setExpand(true) is called.
         */
        private boolean expand;
        private String timeStr;
        private String salesAmount;
        private String profitAmount;
        /**
         * Children have the same type as their parent, so nothing in the type limits how deep rows
         * can nest.
         */
        private List<ListBean> list;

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

        public List<ListBean> getList() {
            return list;
        }
    }
}
