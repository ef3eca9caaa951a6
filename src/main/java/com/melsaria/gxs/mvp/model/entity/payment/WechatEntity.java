/*
 * Response for starting a WeChat payment: a pay serial string and a nested PayParam group that
 * holds the app, merchant, prepay, nonce, timestamp and signature values.
 */
package com.melsaria.gxs.mvp.model.entity.payment;

/**
 * 微信支付返回实体
 */

public class WechatEntity {
    public String paySn;
    public PayParam payParam;


    public static class PayParam {
        public String appid;        //应用APPID
        public String partnerid;    //商户号
        public String prepayid;     //预支付交易会话ID
        public String packages;     //扩展字段
        public String noncestr;     //随机字符串
        public long timestamp;      //时间戳
        public String sign;         //签名
    }
}
