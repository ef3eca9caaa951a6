/*
 * Receives calls from page JavaScript through the @JavascriptInterface methods and hands each one
 * to an IJsBridgeInterface listener. Each exposed method packs its arguments into a Message tagged
 * with a WHAT_ code and posts it to a Handler. The Handler's callback unpacks the message and
 * calls the matching listener method, so the listener runs on the Handler's looper thread rather
 * than on the WebView's bridge thread.
 */
package com.melsaria.gxs.app.tools;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.xinhuamm.xinhuasdk.utils.HToast;

public class JsBridge {

    public static final String NAME = "jsBridge";
    /**
     * Read when each message is delivered, not when it is posted, so a listener set later still
     * receives messages already queued. With no listener set, every message except a toast is
     * dropped.
     */
    IJsBridgeInterface callBack;
    /**
     * Message codes shared by the posting methods and the switch in handleMessage, so each code
     * must stay unique.
     */
    private final int WHAT_SHARE = 0;
    private final int WHAT_LIKE = 1;
    private final int WHAT_TOAST = 2;
    private final int WHAT_IMG = 3;
    private final int WHAT_RENDER = 4;
    private final int WHAT_COLLECTION = 5;
    private final int WHAT_COMMENT_MORE = 6;
    public void setIJsBridgeInterface(IJsBridgeInterface callBack) {
        this.callBack = callBack;
    }

    /**
     * Built without a Looper argument, so it binds to the looper of the thread that constructs
     * this object, and that thread must have one. Returning false lets Handler fall through to its
     * own handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SHARE:
                    if (callBack != null) {
                        String shareContent = (String) msg.obj;
                        callBack.contentShare(shareContent);
                    }

                    break;
                case WHAT_LIKE:
                    // The boxed Long put in by setLike is unboxed here, and arg1 carries the like
                    // state.
                    long id = (long) msg.obj;
                    int likeState = msg.arg1;
                    if (callBack != null) {
                        callBack.setLike(id, likeState);
                    }
                    break;
                case WHAT_TOAST:
                    // Concatenation turns a null content into the text "null" instead of throwing.
                    HToast.showShort("" + msg.obj);
                    break;
                case WHAT_IMG:
                    if (callBack != null) {
                        String picurl = (String) msg.obj;
                        callBack.openPic(picurl);
                    }
                    break;
                case WHAT_RENDER:
                    if (callBack != null) {
                        callBack.pageRenderResult();
                    }
                    break;
                case WHAT_COLLECTION:
                    if (callBack != null) {
                        callBack.collection();
                    }
                    break;
                case WHAT_COMMENT_MORE:
                    if (callBack != null) {
                        callBack.commentMoreHandler();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * 标识页面渲染是否结束
     */
    @JavascriptInterface
    public void pageRenderResult() {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_RENDER;
        handler.sendMessage(msg);
    }

    /**
     * 吐司
     */
    @JavascriptInterface
    public void toast(String content) {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_TOAST;
        msg.obj = content;
        handler.sendMessage(msg);
    }

    /**
     * 查看大图
     */
    @JavascriptInterface
    public void previewImage(String picUrl) {
        String url;

        // A value that does not start with "http", such as a scheme-less "//" path, gets "https:"
        // in front. Both http and https values pass unchanged. A null picUrl throws here before
        // anything is posted.
        if (!picUrl.startsWith("http")) {
            url = "https:" + picUrl;
        } else {
            url = picUrl;
        }

        Message msg = handler.obtainMessage();
        msg.what = WHAT_IMG;
        msg.obj = url;
        handler.sendMessage(msg);
    }

    /**
     * 分享内容
     */
    @JavascriptInterface
    public void contentShare(String shareContent) {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_SHARE;
        msg.obj = shareContent;
        handler.sendMessage(msg);
    }

    /**
     * 收藏
     */
    @JavascriptInterface
    public void collection() {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_COLLECTION;
        handler.sendMessage(msg);
    }

    /**
     * 点赞
     */
    @JavascriptInterface
    public void setLike(String id, int likeState) {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_LIKE;
        // Long.parseLong throws NumberFormatException for a non-numeric id, so in that case
        // nothing is posted.
        msg.obj = Long.parseLong(id);
        msg.arg1 = likeState;
        handler.sendMessage(msg);
    }

    /**
     * 查看更多评论
     */
    @JavascriptInterface
    public void commentMoreHandler() {
        Message msg = handler.obtainMessage();
        msg.what = WHAT_COMMENT_MORE;
        handler.sendMessage(msg);
    }
}
