package com.melsaria.gxs.mvp.model.entity.payment;

/**
 * 支付宝返回支付参数
 */

public class AlipayEntity {
}
