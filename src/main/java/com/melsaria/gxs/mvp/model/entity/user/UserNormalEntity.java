/*
 * Stores the user's avatar, nickname and favourite, coupon and footprint counts in shared
 * preferences and rebuilds them into a new instance. saveUser writes everything except the
 * footprint count, which is written on its own by saveTrackNum or accumulated by addTrackNum;
 * getUser reads all of them back.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserNormalEntity implements Serializable {

    public String userImg;//用户头像
    public String nickName;//用户昵称
    public int trackNum;//足迹条数
    public int collectSum;//收藏总和
    public int couponSum;//优惠券总和

    public void saveUser() {
        SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "user_img", userImg);
        SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "", nickName);
        SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "collect_sum", collectSum);
        SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "coupon_sum", couponSum);
    }

    public void saveTrackNum() {
        SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "track_num", trackNum);
    }

    /**
     * Adds sum to the stored count, not to the field: a stored 5 with sum 3 saves 8, while a
     * stored value of 0 or less is ignored and sum alone is saved. The local trackNum shadows the
     * field, which stays unchanged.
     */
    public void addTrackNum(int sum) {
        int trackNum = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "track_num");
        if (trackNum > 0)
            sum += trackNum;
        SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "track_num", sum);
    }

    public static UserNormalEntity getUser() {
        UserNormalEntity userEntity = new UserNormalEntity();
        // Each group of reads sits in its own try, so a failure in one leaves those fields at
        // their Java defaults (null or 0) while the other groups still load.
        try {
            userEntity.userImg = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "user_img");
            userEntity.nickName = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            userEntity.collectSum = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "collect_sum");
            userEntity.couponSum = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "coupon_sum");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            userEntity.trackNum = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "track_num");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userEntity;
    }
}
