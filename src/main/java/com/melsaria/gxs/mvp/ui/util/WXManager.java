package com.melsaria.gxs.mvp.ui.util;

import android.content.Context;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.app.GlobalInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * The app's link to the WeChat open SDK: registers the app id, sends sign-in (auth) requests and
 * hands out the IWXAPI for share and pay requests. Without the WeChat app installed every
 * sendReq returns false and nothing comes back.
 */
public class WXManager {

    private static WXManager instance;

    private IWXAPI api;
    private Context apiContext;

    /**
     * State of the last auth request; WXEntryActivity accepts only an answer carrying it.
     */
    public String mSession = UUID.randomUUID().toString();

    public static synchronized WXManager getInstall() {
        if (instance == null) {
            instance = new WXManager();
        }
        return instance;
    }

    private WXManager() {
    }

    /**
     * Registers the app with WeChat once per Application (BaseApplication.onCreate calls this).
     */
    public void initWXin() {
        if (api == null || apiContext != BaseApplication.application) {
            apiContext = BaseApplication.application;
            api = WXAPIFactory.createWXAPI(apiContext, GlobalInfo.WX_APP_ID, true);
            api.registerApp(GlobalInfo.WX_APP_ID);
        }
    }

    public IWXAPI getApi() {
        initWXin();
        return api;
    }

    /**
     * Asks WeChat for a sign-in code; the answer arrives in WXEntryActivity.
     */
    public void SendAuth() {
        IWXAPI wxapi = getApi();
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.showToast(BaseApplication.application, "未安装微信客户端");
            return;
        }
        mSession = UUID.randomUUID().toString();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = mSession;
        wxapi.sendReq(req);
    }
}
