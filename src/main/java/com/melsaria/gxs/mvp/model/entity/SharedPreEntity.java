/*
 * Collects string constants used as storage keys; as interface fields they are implicitly public,
 * static and final, and the nested ShopInfo group holds the shop profile keys.
 */
package com.melsaria.gxs.mvp.model.entity;

public interface SharedPreEntity {

    String NICK_NAME = "";
    String USER_ID = "user_id";
    String PHONE_NUMBER = "phone_number";
    String COLLECT_SUM = "collect_sum";
    String COUPON_SUM = "coupon_sum";
    String TRACK_NUM = "track_num";

    String INVITECODE = "inviteCode";

    /*
    绑定手机号的history json
     */
    String history_phone = "history_phone";

    String access_token = "access_token";
    String refresh_token = "refresh_token";

    /*
     *首页的快抢时间
     */
    String HOME_RUSH_TIME = "home_rush_time";


    /*
     *我的数据的红点提示
     */
    String PAY_WAITING = "payWaiting";
    String RECEIVE_WAITING = "receiveWaiting";

    /**
     * A nested interface is implicitly static, so its keys are read as
     * SharedPreEntity.ShopInfo.avatar with no instance needed.
     */
    interface ShopInfo
    {
        String userName = "userName";
        String userId = "userId";
        String grade = "grade";
        String nickName = "nickName";
        //待开通账户
        String forAccount = "forAccount";
        String avatar = "avatar";
        String balance = "balance";
        //累计佣金
        String accumulativeTotal = "accumulativeTotal";
        //当月销售额
        String currentMonthSales = "currentMonthSales";
        //邀请码
        String invitationCode = "invitationCode";
    }

    /**
     * Holds the same text as ShopInfo.invitationCode, so both names address one entry.
     */
    String INVITATIONCODE = "invitationCode";
    /**
     * Equal in text to ShopInfo.grade.
     */
    String grade = "grade";
    String USER_NAME = "user_name";
    String USER_IMG = "user_img";
}
