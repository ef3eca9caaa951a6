/*
 * Receives results that the SDK sends back to the app. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls onReq or onResp, and both of those finish the activity. onResp
 * maps the error code to a message resource and shows it as a toast, except for auth responses. A
 * successful auth response is posted on EventBus as EventSendAuth, but only when its state matches
 * WXManager's session. MyHandler keeps only a weak reference to the activity and reads token
 * fields from a message bundle.
 */
package com.melsaria.gxs.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.event.EventSendAuth;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private static String TAG = "MicroMsg.WXEntryActivity";

    private IWXAPI api;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared API instance must exist before handleIntent runs.
        api = WXManager.getInstall().getApi();
        handler = new MyHandler(this);
        try {
            Intent intent = getIntent();
            // An exception here is printed and then swallowed.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent calls return the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        // The activity closes after any request type, handled or not.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {//分享及登录的结果返回
        int result = 0;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                // Only auth responses carry a code, so the cast is made only for that type.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    String code = authResp.code;
                    LogUtil.i(TAG, "auth code received");
                    String state = authResp.state;
                    // A state that does not match the current session is dropped without a
                    // message, so only the login flow that set mSession gets the code.
                    if (WXManager.getInstall().mSession.equals(state)) {

                        EventSendAuth ev = new EventSendAuth();
                        ev.code = code;
                        EventBus.getDefault().post(ev);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = R.string.errcode_unsupported;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        // Share results and other non-auth results show the mapped message.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {//登录结果不弹提示
            Toast.makeText(this, getString(result), Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // The cast assumes the shown message carries an app-extend object.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;

        StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
        msg.append("description: ");
        msg.append(wxMsg.description);
        msg.append("\n");
        msg.append("extInfo: ");
        msg.append(obj.extInfo);
        msg.append("\n");
        msg.append("filePath: ");
        msg.append(obj.filePath);
    }

    private void goToGetMsg() {
    }


    /**
     * Static, with a weak reference, so messages left in the queue do not keep the activity alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity activity) {
            wxEntryActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int tag = msg.what;
            Bundle data = msg.getData();
            JSONObject json;

            try {
                // Expects JSON under "result" with openid, access_token, refresh_token and scope;
                // a missing key throws JSONException, which is logged.
                json = new JSONObject(data.getString("result"));//通过Bundle取出封装的微信用户信息
                String openId = json.getString("openid");
                String token = json.getString("access_token");
                String refreshToken = json.getString("refresh_token");
                String scope = json.getString("scope");

                LogUtil.i(TAG, "tag:" + tag);
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }

    }
}
