/*
 * Result of a balance check: balance, havePassword, payPassword and errorCount values.
 */
package com.melsaria.gxs.mvp.model.entity.payment;

/**
 * 余额检测
 */

public class BalanceEntity {
    // 返回所需要的支付金额
    public double orderPrice;
    public double balance;
    public int havePassword;
    public String payPassword;
    public int errorCount;
}
