/*
 * Earnings summary that keeps its totals as Strings (channel, pending, accumulated, this month,
 * gift and personal sales) plus three record lists for gift, personal and channel income. Every
 * field is private and reached only through its plain getter and setter, which neither check nor
 * copy what they are given. All three lists reuse GiftListBean as their element type, so each
 * record carries a commission amount, a time string, an order number and an order price.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import java.util.List;

/**
 * 我的 赚米
 */
public class MineIncomeEntity {



    /**
     * Amounts are Strings, so callers must parse them before summing or comparing; a null or
     * unparseable value is stored and returned exactly as set.
     */
    private String    channelEarning;//渠道收益
    private String pendingEntryBalance;//待入账余额 总待入账米额
    private String    accumulatedEarnings;//累计赚米
    private String    currentMonthEarnings;//本月预计收益
    private String    giftEarnings;//礼品收益
    private String personSalesEarnings;//个人销售佣金

    /**
     * A separate field from channelEarning above, with its own getter and setter; setting one
     * never changes the other.
     */
    private String channelEarnings;//渠道收益

    /**
     * The person and channel lists share this element type, so records from any of the three lists
     * can be handled by the same code.
     */
    private List<GiftListBean> giftList;
    private List<GiftListBean> personList;
    private List<GiftListBean> channelList;


    public String getChannelEarning() {
        return channelEarning;
    }

    public void setChannelEarning(String channelEarning) {
        this.channelEarning = channelEarning;
    }

    public String getPendingEntryBalance() {
        return pendingEntryBalance;
    }

    public void setPendingEntryBalance(String pendingEntryBalance) {
        this.pendingEntryBalance = pendingEntryBalance;
    }

    public String getAccumulatedEarnings() {
        return accumulatedEarnings;
    }

    public void setAccumulatedEarnings(String accumulatedEarnings) {
        this.accumulatedEarnings = accumulatedEarnings;
    }

    public String getCurrentMonthEarnings() {
        return currentMonthEarnings;
    }

    public void setCurrentMonthEarnings(String currentMonthEarnings) {
        this.currentMonthEarnings = currentMonthEarnings;
    }

    public String getGiftEarnings() {
        return giftEarnings;
    }

    public void setGiftEarnings(String giftEarnings) {
        this.giftEarnings = giftEarnings;
    }

    public String getPersonSalesEarnings() {
        return personSalesEarnings;
    }

    public void setPersonSalesEarnings(String personSalesEarnings) {
        this.personSalesEarnings = personSalesEarnings;
    }

    public String getChannelEarnings() {
        return channelEarnings;
    }

    public void setChannelEarnings(String channelEarnings) {
        this.channelEarnings = channelEarnings;
    }

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public List<GiftListBean> getPersonList() {
        return personList;
    }

    public void setPersonList(List<GiftListBean> personList) {
        this.personList = personList;
    }

    public List<GiftListBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<GiftListBean> channelList) {
        this.channelList = channelList;
    }

    /**
     * Static nested, so records can be created without an enclosing MineIncomeEntity instance.
     */
    public  static class GiftListBean {

        private String commissionAmount;
        private String timeStr;
        private String orderSn;
        private String orderPrice;

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }
    }
}
