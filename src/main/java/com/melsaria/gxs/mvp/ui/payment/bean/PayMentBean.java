/*
 * Serializable carrier for a single public field, the order's orderSn string.
 */
package com.melsaria.gxs.mvp.ui.payment.bean;

import java.io.Serializable;

public class PayMentBean implements Serializable{
    public String orderSn;
}
