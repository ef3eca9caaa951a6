/*
 * Starts and drives the Ntalker customer-service chat SDK through one eagerly created singleton.
 * initCustomerSDK runs only in the process whose name equals the package name. There it sets XPush
 * notification options, initialises the SDK, and logs the user in only when initialisation returns
 * 0. Login, logout and opening a chat group can also be called later on their own; all of them use
 * the application context and user data held by GlobalInfo.
 */
package com.melsaria.gxs.app.device;

import android.app.ActivityManager;
import android.content.Context;

import cn.xiaoneng.activity.ChatActivity;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.xpush.XPush;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;

/**
 * 在线客服（小能）的管理类
 */
public class NtalkerManager {

    private static NtalkerManager ourInstance = new NtalkerManager();

    public static NtalkerManager getInstance() {
        return ourInstance;
    }

    private NtalkerManager() {
    }

    /**
     * 初始化，仅在主进程中执行
     */
    public void initCustomerSDK() {
        // Other processes of the same app skip all setup. If the current pid is not found among
        // the running processes, the name stays empty and setup is skipped as well.
        boolean isMainProcess = GlobalInfo.getInstance().app.getPackageName().equals(getCurrentProcessName());
        if (!isMainProcess) {
            return;
        }
        setXPush();
        //初始化SDK
        int res = Ntalker.getBaseInstance().initSDK(GlobalInfo.getInstance().app, "YOUR_SITE_ID", "YOUR_SDK_KEY");
        LogUtil.i("NtalkerManager","instance source:"+res);
        // Zero counts as success here; any other result is only logged and no login is tried.
        if(res == 0){
            ntalkerLogin();
        }
    }

    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) GlobalInfo.getInstance().app.getSystemService(Context.ACTIVITY_SERVICE);
        // With no matching pid, the initial empty string is returned.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * 登录
     */
    public void ntalkerLogin() {
        // Only a logged-in user with a positive id is signed in; the id goes to the SDK as its
        // decimal string, e.g. 42 becomes "42".
        if (GlobalInfo.getInstance().isLogin() && GlobalInfo.getInstance().getUserId() > 0) {
            Ntalker.getBaseInstance().login(GlobalInfo.getInstance().getUserId()+"", GlobalInfo.getInstance().getUserName(), 0);
        }
    }

    /**
     * 退出登录
     */
    public void ntalkerLogout() {
        //退出登录
        Ntalker.getBaseInstance().logout();
    }

    /**
     * @param index 客服组序号
     */
    public void startChat(int index) {
        String settingId = "YOUR_SETTING_ID_0";
        // Any index other than 1 or 2, including negatives, opens group 0.
        if (index == 0) {
            settingId = "YOUR_SETTING_ID_0";
        } else if (index == 1) {
            settingId = "YOUR_SETTING_ID_1";
        } else if (index == 2) {
            settingId = "YOUR_SETTING_ID_2";
        }
        int res = Ntalker.getBaseInstance().startChat(GlobalInfo.getInstance().app, settingId, "在线客服", null);
        // A non-zero result means the chat screen did not open, so the user gets a toast; the code
        // is logged either way.
        if (res != 0) {
            ToastUtil.showToast(GlobalInfo.getInstance().app,"打开客服失败");
        }
        LogUtil.i("NtalkerManager", "startChat source:" + res);
    }

    private void setXPush() {
        //===== 以下为点击通知跳转到指定Activity的编码 ===//
        XPush.setNotificationClickToActivity(GlobalInfo.getInstance().app, ChatActivity.class);
        //===== 以上为点击通知跳转到指定Activity的编码 ===//

        //===== 以下为通知栏显示隐藏自定义图标id ===//
        XPush.setNotificationShowIconId(GlobalInfo.getInstance().app, 0, 0);
        //===== 以上为通知栏显示隐藏自定义图标id编码 ===//

        //===== 以下为通知栏接收标题头的编码 ===//
        XPush.setNotificationShowTitleHead(GlobalInfo.getInstance().app, null);
        //===== 以上为通知栏接收标题头的编码 ===//
    }
}
