/*
 * Eagerly created singleton whose init starts the Umeng common SDK for the phone device type,
 * using the application context held by GlobalInfo.
 */
package com.melsaria.gxs.app.device;

import com.melsaria.gxs.app.GlobalInfo;
import com.umeng.commonsdk.UMConfigure;

/**
 * <pre>
 *     desc   : UMeng 事件管理
 * </pre>
 */
public class UMManger {
    private static UMManger ourInstance = new UMManger();

    public static UMManger getInstance() {
        return ourInstance;
    }

    private UMManger() {

    }

    /**
     * 初始化
     */
    public void init() {
        UMConfigure.init(GlobalInfo.getInstance().app, UMConfigure.DEVICE_TYPE_PHONE,"");
    }
}
