package com.melsaria.gxs.mvp.ui.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Input checks of the login, register and password screens. Each check toasts the reason and
 * returns false when the input is not acceptable.
 */
public class LoginUtil {

    /** 11 digits starting with 1, as the app's other phone checks ("请输入11位手机号") expect. */
    private static final String PHONE_PATTERN = "^1\\d{10}$";
    private static final int PSW_MIN = 6;
    private static final int PSW_MAX = 20;

    public static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, "手机号码不能为空");
            return false;
        }
        if (!phone.trim().matches(PHONE_PATTERN)) {
            ToastUtil.showToast(context, "请输入11位手机号");
            return false;
        }
        return true;
    }

    /** 6 to 20 characters without spaces. */
    public static boolean checkPsw(Context context, String psw) {
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showToast(context, "密码不能为空");
            return false;
        }
        if (psw.length() < PSW_MIN || psw.length() > PSW_MAX || psw.contains(" ")) {
            ToastUtil.showToast(context, "请输入6-20位密码，不能包含空格");
            return false;
        }
        return true;
    }

    /** The SMS code must not be empty; the server checks its value. */
    public static boolean checkCode(Context context, String code) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            ToastUtil.showToast(context, "验证码不能为空");
            return false;
        }
        return true;
    }
}
