/*
 * Drives MainActivity's member tab into ActivityWebView under Robolectric after logging in through
 * ServerTestBase, then checks what the screen loads and what its JsInvokeManage bridge does. The
 * app hands data to the page by loading a javascript:sendUserInfo("...") URL, so userInfo reads
 * the last loaded URL back, unescapes it and parses it as JSON. The first test follows one
 * logged-in session through page load, user info, link routing, login, the share sheet and
 * payment. The second opens the screen directly with a WebData whose URL has an empty token and
 * which has no title.
 */
package com.melsaria.gxs.mvp.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.View.ObservableWebView;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The member tab opens the shop-owner page in the app's web screen; the page gets the address
 * the code gives (remote pages can't be had here) and the JsInvokeManage bridge does what the page
 * asks: user info to the page, login, the share sheet, payment.
 */
public class WebViewTest extends ServerTestBase {

    /** The JSON the app handed to the page's sendUserInfo("...") in its last javascript: call. */
    private static JsonObject userInfo(ShadowWebView web) {
        String js = web.getLastLoadedUrl();
        // The URL itself is the failure message, so a failing run shows what was loaded instead.
        assertTrue(js, js.startsWith("javascript:sendUserInfo(\""));
        // Drops the prefix and the last two characters, the closing quote and parenthesis:
        // javascript:sendUserInfo("{\"a\":1}") leaves {\"a\":1}.
        String arg = js.substring("javascript:sendUserInfo(\"".length(), js.length() - 2);
        // Turns escaped quotes back into quotes, then doubled backslashes into single ones, before
        // parsing the result as a JSON object.
        return new JsonParser().parse(arg.replace("\\\"", "\"").replace("\\\\", "\\")).getAsJsonObject();
    }

    @Test
    public void memberTabPageAndBridge() {
        // The invitation code, grade and phone asserted below belong to this user.
        login(SHOP_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_content_membership_interests).performClick();
        // Runs the work the tab click posted, so the member tab's content, including fm_click, is
        // in place before the click.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.fm_click).performClick();
        // Robolectric only records the started intent, so the web screen is built by hand from it
        // on the next line.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), open.getComponent().getClassName());

        ActivityWebView a = Robolectric.buildActivity(ActivityWebView.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The web view is the first child of ll_webview, and it is an ObservableWebView.
        WebView webView = (WebView) ((android.view.ViewGroup) a.findViewById(R.id.ll_webview)).getChildAt(0);
        assertTrue(webView instanceof ObservableWebView);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://h5.mall.example/gift", web.getLastLoadedUrl());
        assertEquals("店主招募", ((TextView) a.findViewById(R.id.fw_title)).getText().toString());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // page loaded: half a second later the page gets the user
        web.getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        JsonObject user = userInfo(web);
        assertEquals(GlobalInfo.getInstance().getAccessToken(), user.get("token").getAsString());
        assertEquals("GXS888", user.get("invitationCode").getAsString());
        assertEquals("1", user.get("grade").getAsString());
        assertTrue(user.get("isLogin").getAsBoolean());

        AndroidJavascriptInterface bridge = (AndroidJavascriptInterface) web.getJavascriptInterface("JsInvokeManage");
        // The bridge sends user info only while the current page is on the app's own site, so that
        // page is loaded first.
        webView.loadUrl("http://h5.mall.example/gift");
        bridge.passToJsUserInfo();
        assertEquals("13900000002", userInfo(web).get("phonenumber").getAsString());

        // another site's page gets no user, and its links open in the browser, not here
        webView.loadUrl("http://other.example/");
        bridge.passToJsUserInfo();
        // The last loaded URL is unchanged, so no javascript: call was made for the other site's
        // page.
        assertEquals("http://other.example/", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://other.example/next");
        assertEquals("http://other.example/", web.getLastLoadedUrl());
        // A link to another host is not loaded in the web view; it starts an activity with the
        // link as its data.
        assertEquals("http://other.example/next", shadowOf(a).getNextStartedActivity().getDataString());
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.mall.example/gift/rules");
        // A link on the app's own host loads in place.
        assertEquals("http://h5.mall.example/gift/rules", web.getLastLoadedUrl());

        bridge.jumpToLoginVC("");
        assertEquals(ActivityLogin.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // An empty argument gives no share data, so the sheet stays hidden.
        bridge.jumpToShareVC(""); // nothing to share: no sheet
        assertTrue(!a.findViewById(R.id.llShareLink).isShown());
        bridge.jumpToShareVC("{\"shareUrlString\":\"http://h5.mall.example/share/1\",\"shareTitle\":\"大米\",\"earn\":2.5,\"skuId\":1001}");
        assertTrue(a.findViewById(R.id.llShareLink).isShown());
        // The earn value from the JSON shows after a fixed prefix.
        assertEquals("赚2.5", ((TextView) a.findViewById(R.id.gdsl_earn)).getText().toString());
        // Clicking the link row copies shareUrlString to the clipboard.
        a.findViewById(R.id.llShareLink).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.mall.example/share/1", cm.getPrimaryClip().getItemAt(0).getText().toString());

        bridge.jumpToPayVC("{\"orderSn\":\"GX123\"}");
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPayment.class.getName(), pay.getComponent().getClassName());
        // The page's orderSn reaches the payment screen inside a PayMentBean under the "data"
        // extra.
        assertEquals("GX123", ((PayMentBean) pay.getSerializableExtra("data")).orderSn);
    }

    @Test
    public void loggedOutPageGetsNoUser() {
        // The same "data" extra the member tab's intent carries, built by hand here.
        WebData data = new WebData();
        data.url = "https://earnings.example/web/?token=";
        ActivityWebView a = Robolectric.buildActivity(ActivityWebView.class, new Intent().putExtra("data", data)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = (WebView) ((android.view.ViewGroup) a.findViewById(R.id.ll_webview)).getChildAt(0);
        // no title: no title bar
        assertEquals(View.GONE, a.findViewById(R.id.fsc_bar).getVisibility());
        assertEquals(data.url, shadowOf(webView).getLastLoadedUrl());
        ((AndroidJavascriptInterface) shadowOf(webView).getJavascriptInterface("JsInvokeManage")).passToJsUserInfo();
        JsonObject user = userInfo(shadowOf(webView));
        // Logged out, the page still gets the JSON, with isLogin false and an empty token.
        assertTrue(!user.get("isLogin").getAsBoolean());
        assertEquals("", user.get("token").getAsString());
    }
}
