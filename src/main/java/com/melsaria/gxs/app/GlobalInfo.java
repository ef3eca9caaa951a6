/*
 * Keeps one eagerly created, process-wide instance that reads login state and user details from
 * SharedPreferencesUtil under fixed keys. init must run with the application before any other
 * call, because every lookup passes the stored app as its context. isLogin treats a non-empty
 * "access_token" as logged in. The user getters check it first and return placeholder values (-1,
 * null or "") when it is false. Logout clears the stored preferences and ends the NtalkerManager
 * session. The history phone and the token getters skip the login check.
 */
package com.melsaria.gxs.app;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.app.device.NtalkerManager;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;

public final class GlobalInfo {
    private static GlobalInfo ourInstance = new GlobalInfo(); // 直接初始化
    public BaseApplication app;  // 应用Context

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static GlobalInfo getInstance() {
        return ourInstance;
    }

    private GlobalInfo() {
    }

    public void init(BaseApplication app) {
        // Only the first non-null app is kept, so later init calls cannot swap the context; a call
        // with null leaves the field open for the next call.
        if (this.app == null) {
            this.app = app;
        }
    }

    public Typeface getAppTypeFace(Context ctx) {
        // A new Typeface is built from the "din.ttf" asset on each call; nothing is cached.
        Typeface tf = Typeface
                .createFromAsset(ctx.getAssets(), "din.ttf");
        ctx.getAssets();
        return tf;
    }

    /**
     * 退出登录
     */
    public void Logout() {
        SharedPreferencesUtil.clean(app);
        NtalkerManager.getInstance().ntalkerLogout();
    }
    /**
     * 是否已经登录
     */
    public boolean isLogin() {
        String isLogin = SharedPreferencesUtil.getString(app, "access_token");
        // Both a missing and an empty token count as logged out.
        return !TextUtils.isEmpty(isLogin) ? true : false;
    }

    /**
     * 是否普通用户
     */
    public boolean isNormal() {
        // Logged-out users count as normal; otherwise only grade 0 is normal, so a stored grade of
        // 2 returns false.
        if (!isLogin()) {
            return true;
        }
        int mShowType = SharedPreferencesUtil.getInt(app, "grade");
        return mShowType == 0;
    }

    /**
     * 邀请码
     */
    public String getInvitationCode() {
        if (!isLogin()) {
            // Returns "" when logged out, while the phone and name getters return null, so callers
            // must handle both.
            return "";
        }
        String invitationCode = SharedPreferencesUtil.getString(app,
                "invitationCode");
        return invitationCode;
    }

    /**
     * 手机号码
     */
    public String getPhoneNumber() {
        if (!isLogin()) {
            return null;
        }
        String phoneNumber = SharedPreferencesUtil.getString(app,
                "phone_number");
        return phoneNumber;
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        if (!isLogin()) {
            return null;
        }
        String username = SharedPreferencesUtil.getString(app,
                "user_name");
        return username;
    }


    /**
     * 获取用户ID
     */
    public int getUserId() {
        if (!isLogin()) {
            // -1 marks that no user is logged in.
            return -1;
        }
        int username = SharedPreferencesUtil.getInt(app, "user_id");
        return username;
    }


    public UserShopInfoEntity getShopUser() {
        if (!isLogin()) {
            return null;
        }
        return new UserShopInfoEntity().getShopUser();
    }

    public void saveHistoryPhone(String phone)
    {
        // Stored through the ForApp variants rather than getString, so it is read back only by
        // getHistoryPhone.
        SharedPreferencesUtil.saveStringForApp(app, "history_phone", phone);
    }
    public String getHistoryPhone()
    {
        return SharedPreferencesUtil.getStringForApp(app, "history_phone");
    }



    public String getAccessToken()
    {
        // No login check here: the raw stored value is returned even when isLogin is false.
        String value = SharedPreferencesUtil.getString(app, "access_token");
        return value;
    }
    public String getRefreshToken()
    {
        String value = SharedPreferencesUtil.getString(app, "refresh_token");
        return value;
    }

}
