/*
 * Coupon record with amounts, limits, use and grant windows, counts and status fields, and no
 * behavior. Use and grant periods are held both as long values and as separate strings, and
 * nothing here keeps the two forms in step. OrderSubmitEntity lists these as canUseCoupons.
 */
package com.melsaria.gxs.mvp.model.entity.order;

import java.util.ArrayList;

public class CouponsEntity  {

    public long couponId;
    public long userId;
    public long createTime;
    public String couponCode;
    public String channelCode;
    public long couponSpecial;
    public String couponSpecialName;
    public double couponAmount;
    public String couponName;
    public String receivePageUrl;
    public long usStartTime;
    public long useStartTime;
    public long useEndTime;
    public String useStartTimeStr;
    public String useEndTimeStr;
    public int recevieCount;
    public int useCount;
    public int couponType;
    public String couponTypeName;
    public int limitType;
    public double limitAmount;
    public int useTimeType;
    public String useTimeTypeName;
    public int useDayLength;
    public String grantStartTimeStr;
    public String grantEndTimeStr;
    public int status;
    public String statusName;
    public String signature;
    public long updateTime;
    public int isDelete;
    public String spuCode;
    public long grantStartTime;
    public long grantEndTime;
    public String spuName;
    public int grantNumber;
    public int grantedNumber;
    public long spuId;
    public long nowTime;
    public int redemption;
    public int generate;
    public long takeTime;
    public String assocRecords;
    public Object recordList;
    public int limitEachType;
    public String limitEachTypeName;
    public int limitEachNumber;
    public String goodsCouponsDes;
    /**
     * The only boolean field; nothing in this class sets it, so it starts false.
     */
    public boolean isSelect;
    public int grantAmountAll ;//可领取总数量"
    public int grantStatus ;
    public int grantType ;//发放方式
    public String grantTypeName ;
    public String couponDesc;//优惠券描述
    public String action;//跳转类型
    public double useCouponGoodsAmount;

    /**
     * Package-private with no accessor, unlike the other fields, so only code in this package can
     * reach it.
     */
    ArrayList<Object> channelList;

    public String joinCouponName;//优惠券关联活动标题
    public long logId;

}
