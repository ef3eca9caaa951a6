/*
 * Caches the shop owner's account figures (name, balances, sales, totals, id, grade, avatar,
 * nickname, invitation code) in shared preferences. saveShopUser writes only fields that carry a
 * value, so a partial response leaves earlier stored values in place, and getShopUser loads every
 * key back into the instance it is called on.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;

/**
 * 店铺管理信息
 */
public class UserShopInfoEntity {

    public String userName;//用户名称
    public String balance;//可提现数量
    public String forAccount;//待入账数量
    public String currentMonthSales;//本月销售额
    public String accumulativeTotal;//累计总额
    public int userId;//用户ID
    public int grade = 0;//用户等级
    public String avatar;//用户头像
    public String nickName;//用户昵称
    public String invitationCode;//邀请码

    // Saves this instance's fields; the parameter is not read
    public void saveShopUser(UserShopInfoEntity user) {
        // Null Strings are skipped rather than saved; for example, a response without balance
        // keeps the last stored balance.
        if (userName != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "userName", userName);
        }
        if (balance != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "balance", balance);
        }

        if (forAccount != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "forAccount", forAccount);
        }

        if (currentMonthSales != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "currentMonthSales", currentMonthSales);
        }

        if (accumulativeTotal != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "accumulativeTotal", accumulativeTotal);
        }

        if (avatar != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "avatar", avatar);
        }

        if (nickName != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "nickName", nickName);
        }

        // Numbers are saved only when positive, so userId 0 or grade 0 counts as absent and a
        // stored grade of 3 is not lowered to 0.
        if (userId > 0) {
            SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "userId", userId);
        }
        if (grade > 0) {
            SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "grade", grade);
            SharedPreferencesUtil.saveInt(GlobalInfo.getInstance().app, "grade", grade);
        }
        if (invitationCode != null) {
            SharedPreferencesUtil.saveString(GlobalInfo.getInstance().app, "invitationCode", invitationCode);
        }
    }

    /**
     * Overwrites every field of this instance from storage, including any the caller set, then
     * returns this; for example, new UserShopInfoEntity().getShopUser() yields the cached profile.
     */
    public UserShopInfoEntity getShopUser() {
         userName = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "userName");
         balance = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "balance");
         forAccount = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "forAccount");
         currentMonthSales = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "currentMonthSales");
         accumulativeTotal = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "accumulativeTotal");
         userId = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "userId");
         grade = SharedPreferencesUtil.getInt(GlobalInfo.getInstance().app, "grade");
         avatar = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "avatar");
         nickName = SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "nickName");
        invitationCode=SharedPreferencesUtil.getString(GlobalInfo.getInstance().app, "invitationCode");
        return this;
    }
}
