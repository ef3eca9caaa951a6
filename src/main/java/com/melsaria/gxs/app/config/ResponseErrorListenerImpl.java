/*
 * Turns a failed request into a short toast. Timeouts, HTTP errors and JSON or parse failures each
 * get their own message. An UnknownHostException and any other throwable type leave msg empty, so
 * no toast appears.
 */
package com.melsaria.gxs.app.config;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.xinhuamm.xinhuasdk.utils.HToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        String msg = "";
        // 网络不可用时不提示
        if (!(t instanceof UnknownHostException)) {
            // The checks run in order and the first match sets the message.
            if (t instanceof SocketTimeoutException)
                msg = "请求网络超时";
            else if (t instanceof HttpException)
                msg = convertStatusCode((HttpException) t);
            else if (t instanceof JsonParseException || t instanceof ParseException
                    || t instanceof JSONException || t instanceof JsonIOException)
                msg = "数据解析错误";
        }
        // Any empty msg suppresses the toast, including an HttpException whose own message is
        // empty.
        if(!TextUtils.isEmpty(msg))
            HToast.showShort(msg);
    }

    private String convertStatusCode(HttpException httpException) {
        String msg;
        // Only 500, 404, 403 and 307 are mapped. Any other code, for example 401, falls through to
        // the exception's own message text.
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
