/*
 * Exercises the cashier activity, the pay-password keypad dialog and the success page with
 * Robolectric and the test server. Orders are made directly through the preview and create APIs.
 * ActivityPayment is then opened on the order number and driven by clicks, while third-party
 * results are fed in by calling WXPayEntryActivity.onResp or by building PayResult from a map.
 * After each path the server state is checked through status and the balance query. The events
 * list and onPaid collect only while the test instance is registered on the simple EventBus, which
 * one test does around the WeChat answer.
 */
package com.melsaria.gxs.mvp.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.model.entity.event.EventPayOrderSuccess;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertPayPswDialog;
import com.melsaria.gxs.mvp.ui.View.pwd.PasswordView;
import com.melsaria.gxs.mvp.ui.order.MineOrderActivity;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg;
import com.melsaria.gxs.mvp.ui.user.PwdPayActivity;
import com.melsaria.gxs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The cashier (Alipay, WeChat Pay, balance), the pay password and the success page. */
public class PaymentTest extends ServerTestBase {

    /** An unpaid order of the logged-in user, made as the confirmation page makes it. */
    private String newOrder(String skuJson) {
        // The preview answers a code and a default addressId. Create takes these two values rather
        // than the SKU list, so the order matches the preview.
        JsonObject preview = api("POST", "/api/order/member/virtual", "skuList", skuJson).getAsJsonObject();
        return api("POST", "/api/order/member/create", "code", preview.get("code").getAsString(),
                "addressId", preview.get("addressId").getAsString()).getAsJsonObject().get("orderSn").getAsString();
    }

    /**
     * Reads the order's status name from the server, which shows whether a path really paid.
     */
    private String status(String sn) {
        return api("GET", "/api/order/member/detail/" + sn).getAsJsonObject().get("statusName").getAsString();
    }

    private ActivityController<ActivityPayment> cashier(String sn) {
        PayMentBean bean = new PayMentBean();
        bean.orderSn = sn;
        // The bean carries only the order number and the activity loads the amount itself, so text
        // appearing in ap_money marks the page as ready.
        ActivityController<ActivityPayment> c = Robolectric.buildActivity(ActivityPayment.class, new Intent().putExtra("data", bean)).setup();
        waitFor(() -> text(c.get().findViewById(R.id.ap_money)).length() > 0);
        return c;
    }

    /** Picks a row of the pay-method list, as a tap on it does. */
    private static void choose(ActivityPayment a, int row) {
        // The list rows exist only after a layout pass, which the short idle gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ListView list = a.findViewById(R.id.ap_listview).findViewById(R.id.view_listview);
        list.getChildAt(row).findViewById(R.id.ap_item).performClick();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Taps keys of the pay-password keypad: digits, or 'x' for the delete key. */
    private static void keys(AlertPayPswDialog d, String typed) {
        GridView pad = d.findViewById(R.id.ad_keybord);
        for (char c : typed.toCharArray()) {
            // Maps a character to a grid position: 1 to 9 go to 0 to 8, 0 goes to 10 and x goes to
            // 11, so position 9 is never tapped. For "x06" the taps are 11, 10 and 5.
            int position = c == 'x' ? 11 : c == '0' ? 10 : c - '1';
            // performItemClick calls the grid's item click listener directly, with no child view.
            pad.performItemClick(null, position, position);
        }
    }

    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was dismissed, so callers only ever read a dialog that is on
        // screen.
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * Filled by onPaid while this instance is registered on the bus.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscriber
    public void onPaid(EventPayOrderSuccess e) {
        events.add(e);
    }

    @Test
    public void alipayAndWechatWithoutTheirAppsLeaveTheOrderUnpaid() {
        login(NORMAL_USER);
        String sn = newOrder("[{\"skuId\":1061,\"count\":1}]");
        ActivityController<ActivityPayment> c = cashier(sn);
        ActivityPayment a = c.get();
        assertEquals("47.9", text(a.findViewById(R.id.ap_money))); // 39.90 + 8.00 shipping
        ListView list = a.findViewById(R.id.ap_listview).findViewById(R.id.view_listview);
        assertEquals(2, list.getAdapter().getCount()); // no balance row for a normal user

        // Alipay (the default): the stand-in answers unpaid, the failure path shows
        a.findViewById(R.id.ap_pay).performClick();
        // The Alipay attempt finishes asynchronously, so the test waits for the failure toast
        // before checking that the order is still unpaid.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", status(sn));

        // WeChat Pay: the request goes to the SDK (WeChat isn't installed); its answer comes back
        // through WXPayEntryActivity onto the bus
        choose(a, 1);
        a.findViewById(R.id.ap_pay).performClick();
        // Idling lets the WeChat request reach the SDK before the answer is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Calling onResp directly delivers a cancel result the way WeChat's callback would.
        entry.onResp(cancel);
        assertTrue(entry.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A cancel keeps the cashier open so the user can choose again.
        assertFalse(a.isFinishing());
        assertEquals("待付款", status(sn));

        // back asks before leaving
        a.onBackPressed();
        // Both shown() calls return the same confirm dialog.
        assertEquals("是否放弃支付", text(shown().findViewById(R.id.text_msg)));
        shown().findViewById(R.id.btn_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void wechatSuccessOpensSuccessPageAndReloadsOrderLists() {
        login(NORMAL_USER);
        ActivityPayment a = cashier(newOrder("[{\"skuId\":1001,\"count\":2}]")).get();
        // Registered only around the answer and unregistered in finally, so a failure does not
        // leave this instance on the shared default bus for later tests.
        EventBus.getDefault().register(this);
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            entry.onResp(new PayResp()); // errCode 0: what WeChat answers for a paid order
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one EventPayOrderSuccess is posted for the paid answer.
        assertEquals(1, events.size());
        assertTrue(a.isFinishing());
        assertEquals(ActivityPaymentSuccess.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopUserPaysFromBalanceWithPayPassword() {
        login(SHOP_USER);
        String sn = newOrder("[{\"skuId\":1001,\"count\":2}]");
        // The balance is read before paying and used both for the balance row label and for the
        // deduction check.
        double before = api("POST", "/commission/deposit/querytBalance", "orderSn", sn).getAsJsonObject().get("balance").getAsDouble();
        ActivityPayment a = cashier(sn).get();
        ListView list = a.findViewById(R.id.ap_listview).findViewById(R.id.view_listview);
        // The third row, the balance, appears only once the shop user's balance has loaded, so the
        // count is polled.
        waitFor(() -> list.getAdapter().getCount() == 3);
        choose(a, 2);
        assertEquals("可用余额 (" + before + ")", text(list.getChildAt(2).findViewById(R.id.ap_pay_name)));
        a.findViewById(R.id.ap_pay).performClick();
        AlertPayPswDialog pay = (AlertPayPswDialog) shown();
        // The dialog shows the order amount, here 119.8 for two of SKU 1001.
        assertEquals("119.8", text(pay.findViewById(R.id.ad_money)));

        // a wrong password: retry (the six boxes are empty again) or forgot
        keys(pay, "111111");
        // A wrong password makes an AlertDialog the latest dialog; polling its type waits for the
        // server's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("支付密码错误，请重试", text(shown().findViewById(R.id.text_msg)));
        shown().findViewById(R.id.btn_cancel).performClick(); // 重试
        // The joined text of the first and sixth boxes is empty only if both were cleared, which
        // shows that retry reset the entry.
        assertEquals("", text(pay.findViewById(R.id.tv_pass1)) + text(pay.findViewById(R.id.tv_pass6)));
        keys(pay, "222222");
        // The isShowing check matters because the first error dialog, now dismissed, stays the
        // latest AlertDialog until the second one replaces it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        shown().findViewById(R.id.btn_confirm).performClick(); // 忘记密码
        Intent forgot = shadowOf(a).getNextStartedActivity();
        assertEquals(PwdPayActivity.class.getName(), forgot.getComponent().getClassName());
        // 0 is the default passed to getIntExtra, so a missing extra would fail this check.
        assertEquals(1, forgot.getIntExtra("pwd_type", 0));
        assertEquals("待付款", status(sn));

        // Six deletes clear whatever the second wrong entry left in the boxes. Then 123456, the
        // current password, is typed and sent on its sixth digit.
        keys(pay, "xxxxxx123456");
        waitFor(() -> a.isFinishing());
        Intent success = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPaymentSuccess.class.getName(), success.getComponent().getClassName());
        assertEquals("待收货", status(sn)); // paid: shipped at once
        // The balance falls by exactly the 119.8 paid.
        assertEquals(before - 119.8, api("POST", "/commission/deposit/querytBalance", "orderSn", sn)
                .getAsJsonObject().get("balance").getAsDouble(), 0.001);

        // the success page's two buttons
        ActivityPaymentSuccess page = Robolectric.buildActivity(ActivityPaymentSuccess.class, success).setup().get();
        // aps_click leads to the order list and closes the page. A fresh page is built for the
        // second button because this one is finishing.
        page.findViewById(R.id.aps_click).performClick();
        assertEquals(MineOrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
        ActivityPaymentSuccess again = Robolectric.buildActivity(ActivityPaymentSuccess.class, success).setup().get();
        again.findViewById(R.id.aps_go).performClick();
        assertTrue(again.isFinishing());
        // aps_go closes the page without starting any activity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void setPayPasswordBySmsCode() {
        login(SHOP_USER);
        // In set_pay_psw mode, the SMS screen sends a code to this number and opens PwdPayActivity
        // once the code is verified.
        Intent i = new Intent().putExtra("number", SHOP_USER).putExtra("mode", "set_pay_psw");
        ActivityRegisterMsg sms = Robolectric.buildActivity(ActivityRegisterMsg.class, i).setup().get();
        // The server keeps the last SMS code per number, and the test types it in as a user would.
        waitFor(() -> server.lastSms(SHOP_USER) != null);
        ((EditText) sms.findViewById(R.id.fl_msg)).setText(server.lastSms(SHOP_USER));
        sms.findViewById(R.id.api_next).performClick();
        waitFor(() -> sms.isFinishing());
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertEquals(PwdPayActivity.class.getName(), next.getComponent().getClassName());

        PwdPayActivity pwd = Robolectric.buildActivity(PwdPayActivity.class, next).setup().get();
        PasswordView view = pwd.findViewById(R.id.pwdView);
        // Five digits do not complete the box, so the activity stays open; appending the sixth
        // digit triggers the save.
        view.setText("65432");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pwd.isFinishing());
        view.append("1");
        waitFor(() -> pwd.isFinishing());
        assertEquals("支付密码修改成功", ShadowToast.getTextOfLatestToast());

        // the new password pays, the old one no longer does
        String sn = newOrder("[{\"skuId\":1061,\"count\":1}]");
        // api answers null when the pay call fails, so the old password 123456 is refused and the
        // new 654321 pays the order.
        assertNull(api("POST", "/commission/deposit/pay", "orderSn", sn, "password", "123456"));
        assertEquals(sn, api("POST", "/commission/deposit/pay", "orderSn", sn, "password", "654321")
                .getAsJsonObject().get("orderSn").getAsString());
    }

    /** The rules: keypad entry of 6 digits with delete, the 6-digit password box, Alipay's result codes. */
    @Test
    public void passwordEntryAndPayResultRules() {
        // A bare Activity hosts the dialog, so the keypad rules are checked without the cashier.
        AlertPayPswDialog pad = new AlertPayPswDialog(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        List<String> entered = new ArrayList<>();
        pad.setOnPasswordInputClick(new AlertPayPswDialog.OnPasswordInputClick() {
            public void close(AlertPayPswDialog d) { }
            public void finish(String psw, AlertPayPswDialog d) { entered.add(psw); }
        });
        keys(pad, "12345");
        assertTrue(entered.isEmpty());
        // 12345 followed by a delete leaves 1234; then 0 and 6 complete 123406, which finish
        // reports once.
        keys(pad, "x06");
        keys(pad, "7"); // a seventh digit is ignored
        assertEquals("[123406]", entered.toString());
        // clearPwd empties the six boxes so a new entry can be reported; the full pad ignored the
        // extra digit 7.
        pad.clearPwd();
        keys(pad, "000000");
        assertEquals("[123406, 000000]", entered.toString());

        PasswordView box = new PasswordView(RuntimeEnvironment.getApplication());
        int[] finished = {0};
        box.setOnFinishInput(() -> finished[0]++);
        // Text longer than six digits is cut to the first six, and completion fires once.
        box.setText("1234567");
        assertEquals("123456", box.getStrPassword()); // at most 6 digits
        assertEquals(1, finished[0]);

        Map<String, String> alipay = new HashMap<>();
        alipay.put("resultStatus", "6001");
        alipay.put("memo", "用户取消");
        // PayResult reads resultStatus and memo from the map. A null map leaves the status null
        // and does not throw.
        PayResult r = new PayResult(alipay);
        assertEquals("6001", r.getResultStatus());
        assertEquals("用户取消", r.getMemo());
        assertNull(new PayResult(null).getResultStatus());
    }
}
