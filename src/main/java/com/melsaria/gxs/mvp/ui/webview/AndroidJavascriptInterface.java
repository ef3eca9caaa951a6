/*
 * Bridge object exposed to page JavaScript; only methods marked @JavascriptInterface are callable.
 * Some calls post an EventAndroidJavascript on the default EventBus, with type 1 for a user-info
 * request and type 2 for a share carrying a parsed Share. Others start the login or payment
 * activity directly on the given activity. JSON payloads are parsed with Gson into Share, and
 * exceptions are caught and printed. Calls arrive on the WebView's bridge thread, not the UI
 * thread.
 */
package com.melsaria.gxs.mvp.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.model.entity.event.EventAndroidJavascript;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.util.LogUtil;

import java.io.Serializable;

import org.simple.eventbus.EventBus;

public class AndroidJavascriptInterface {

    private static final int JS_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 0;

    private String productId;

    private String downloadurl;

    private Activity activity;

    public AndroidJavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void passToJsUserInfo() {
        LogUtil.i("webview", "sendUserInfo");
        EventAndroidJavascript event = new EventAndroidJavascript();
        // Subscribers tell events apart by this type number.
        event.type = 1;
        EventBus.getDefault().post(event);
    }

    @JavascriptInterface
    public void jumpToLoginVC(String key) {
        LogUtil.i("webview", "jumpToLoginVC");
        Intent intent = new Intent(activity, ActivityLogin.class);
        activity.startActivity(intent);

    }

    @JavascriptInterface
    public void jumpToShareVC(String key) {
        try {
            Gson gson = new Gson();
            // Gson maps JSON keys to fields by name, e.g. {"skuId":5,"earn":2.5} gives skuId 5 and
            // earn 2.5; absent keys stay null or 0. Malformed JSON throws, and the catch below
            // stops the post.
            Share share = gson.fromJson(key, Share.class);

            LogUtil.i("webview", "jumpToShareVC:" + key);
            EventAndroidJavascript event = new EventAndroidJavascript();
            event.type = 2;
            event.data = share;
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void jumpToPlaceOrderVC(String unused) {

    }

    /**
     * Payload shared by the share and pay calls; field names must match the keys the page sends.
     * It is Serializable so it can travel in events and intents.
     */
    public class Share implements Serializable{
        public String shareUrlString;
        public String shareImg;
        public String shareTitle;
        public String orderSn;
        public String payMoney;
        public String shareSubtitle;
        public double earn;
        public int skuId;
    }

    @JavascriptInterface
    public void jumpToPayVC(String key){
        LogUtil.i("webview", "jumpToPayVC：" + key);
        try {
            Gson gson = new Gson();
            Share share = gson.fromJson(key, Share.class);

            Intent intent = new Intent(activity, ActivityPayment.class);
            PayMentBean payMentBean = new PayMentBean();
            // Only orderSn is copied into the payment bean; the other parsed fields are dropped.
            payMentBean.orderSn = share.orderSn;

            intent.putExtra("data", payMentBean);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
