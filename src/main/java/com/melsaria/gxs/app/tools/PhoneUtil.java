/*
 * Reads facts about the device: OS release, model, a stable device identifier, a heap-size check
 * and root heuristics. The identifier is cached through DataHelper under "imei", so after the
 * first call the same value comes back even when telephony has none.
 */
package com.melsaria.gxs.app.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.melsaria.gxs.app.device.ExecShell;
import com.xinhuamm.xinhuasdk.utils.DataHelper;

import java.io.File;
import java.util.UUID;

public class PhoneUtil {

    public static String getPhoneOs() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context ctx) {
        String imeiStr;
        try {
            // Lookup order is the cached value, then TelephonyManager.getDeviceId, then a random
            // UUID, and whichever is used gets stored. Any exception, such as a missing phone
            // permission, stores and returns a fresh random value.
            imeiStr = DataHelper.getStringSF(ctx, "imei");
            if (isErrorImei(imeiStr)) {
                TelephonyManager tm = (TelephonyManager) ctx
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imeiStr = tm.getDeviceId();
                if (isErrorImei(imeiStr)) {
                    imeiStr = randomImei();
                }
                DataHelper.setStringSF(ctx, "imei", imeiStr);
            }
        } catch (Exception ex) {
            imeiStr = randomImei();
            DataHelper.setStringSF(ctx, "imei", imeiStr);
        }
        return imeiStr;
    }

    /**
     * An empty value, the literal "null", or a value beginning with five zeros counts as unusable.
     */
    private static boolean isErrorImei(String imeiStr) {
        return imeiStr == null
                || imeiStr.equals("")
                || imeiStr.equals("null")
                || imeiStr
                .startsWith("00000");
    }

    /**
     * Returns a UUID with its four dashes removed, which leaves 32 hex characters.
     */
    private static String randomImei() {
        String imei = UUID.randomUUID().toString();
        if (imei != null && imei.contains("-")) {
            imei = imei.replaceAll("-", "");
        }
        return imei;
    }


    /**
     * 判断设备可用内存是否不小于128mb
     *
     * @return true 不小于128mb, false 小于128mb
     */
    public static boolean isHighQuantityDevice() {
        // Compares the VM heap limit from Runtime.maxMemory, not physical memory, with 128 * 1024
        // * 1024 = 134,217,728 bytes. It also requires API 21 or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Runtime.getRuntime().maxMemory() >= 128 * 1024 * 1024;
    }


    /**
     * 检查设备是否已获取到管理员权限
     *
     * @return true 已获取 false 未获取
     */
    public static boolean isDeviceRooted() {
        // The checks stop at the first positive, so the shell check runs only when the tag and
        // file checks both fail.
        if (checkRootMethod1()){
            return true;
        }
        if (checkRootMethod2()){
            return true;
        }
        return checkRootMethod3();
    }

    /**
     * 检查系统是否使用 test-keys 签名
     */
    private static boolean checkRootMethod1(){
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * 检查是否安装了 Superuser.apk
     */
    private static boolean checkRootMethod2(){
        try{
            File file = new File("/system/app/Superuser.apk");
            if ( file.exists()) {
                return true;
            }
        }catch (Exception e){
        }
        return false;
    }

    /**
     * 检查是否存在 su 可执行文件
     */
    private static boolean checkRootMethod3(){
        // Any non-null result from ExecShell counts as finding su.
        if ( new ExecShell().executeCommand(ExecShell.SHELL_CMD.check_su_binary) != null) {
            return true;
        } else {
            return false;
        }
    }



}
