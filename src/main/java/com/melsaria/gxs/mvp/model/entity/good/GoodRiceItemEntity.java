/*
 * Holds three int fields with plain getters and setters; in the sample couponAmount is 20,
 * limitAmount 100 and limitType 1. Being ints, the amounts hold whole numbers only, and all three
 * read 0 until set.
 */
package com.melsaria.gxs.mvp.model.entity.good;

public class GoodRiceItemEntity {

    /**
     * couponAmount : 20
     * limitAmount : 100
     * limitType : 1
     */

    private int couponAmount;
    private int limitAmount;
    private int limitType;

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(int limitAmount) {
        this.limitAmount = limitAmount;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }
}
