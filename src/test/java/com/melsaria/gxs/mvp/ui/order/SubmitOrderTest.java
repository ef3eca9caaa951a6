/*
 * Drives the order confirmation page with Robolectric and the test server. Each test first sets up
 * account data through api, opens ActivitySubmitOrder on a cart JSON, then taps views and checks
 * both the screen and the server's records. open, row and total work the same way: idle the main
 * looper briefly, then read the RecyclerView or the total text, so waitFor can keep polling them
 * until the asynchronous previews arrive. The first test chains coupon choice, address change and
 * submission in one activity, so each step relies on the state the earlier ones left; the second
 * checks that submitting without an address only offers to add one.
 */
package com.melsaria.gxs.mvp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.ui.order.adapter.AdapterSubmitOrder;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.user.AddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The order confirmation (preview, coupon, address, remark, submit) against the back-end stand-in. */
@Config(qualifiers = "h1200dp")
public class SubmitOrderTest extends ServerTestBase {

    /**
     * Starts the activity with the SKU list as the data extra and cart as the source, and returns
     * only once row 0, the address row, is bound, so callers can read rows straight away.
     */
    private ActivitySubmitOrder open(String skuJson) {
        Intent i = new Intent().putExtra("data", skuJson).putExtra("source", "cart");
        ActivitySubmitOrder a = Robolectric.buildActivity(ActivitySubmitOrder.class, i).setup().get();
        waitFor(() -> row(a, 0) != null);
        return a;
    }

    /** A row of the confirmation list after a frame (null until it is there). */
    private static View row(ActivitySubmitOrder a, int position) {
        // Advancing the clock 50 ms lets pending layout and posted work run.
        // findViewHolderForAdapterPosition answers only for a row that is laid out, which is why
        // this returns null until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = a.findViewById(R.id.fso_recyclerView);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** The amount due shown at the bottom (filled 400 ms after each preview). */
    private static String total(ActivitySubmitOrder a) {
        // Each call advances 100 ms, so a waitFor loop on this passes the 400 ms delay after a few
        // polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) a.findViewById(R.id.fso_total)).getText().toString();
    }

    @Test
    public void confirmChooseCouponAndAddressThenSubmit() {
        login(NORMAL_USER);
        // The first saved address supplies valid province, city and district ids for the second
        // address saved next; the user then has two addresses, which the address list checks
        // later.
        JsonObject home = api("GET", "/api/user/address/search").getAsJsonArray().get(0).getAsJsonObject();
        api("POST", "/api/user/address/saveAndUpdate", "consignee", "李经理", "consigneeMobil", "13811112222",
                "address", "莫干山路1号", "provinceId", home.get("provinceId").getAsString(),
                "cityId", home.get("cityId").getAsString(), "districtId", home.get("districtId").getAsString());

        api("POST", "/api/activity/member/coupon/activation", "actCode", "GXS2024"); // a second coupon: 30 off from 150

        ActivitySubmitOrder a = open("[{\"skuId\":1001,\"count\":3}]");
        // 149.70 is the amount with the 30-off coupon. The later 169.70 with the 10-off coupon
        // gives the same 179.70 before coupons.
        waitFor(() -> "149.70".equals(total(a)));
        assertEquals("张三", text(row(a, 0), R.id.aoa_tvName));
        assertEquals("五常稻花香大米", text(row(a, 1), R.id.iso_product));
        assertEquals("X3", text(row(a, 1), R.id.aso_count2));
        assertEquals("兑换粮票", text(row(a, 1), R.id.aso_coupon_name));
        assertEquals("￥30.0", text(row(a, 2), R.id.asoi_coupon));
        assertEquals(View.GONE, a.findViewById(R.id.fso_yjsy).getVisibility());

        // the coupon picker closed without a choice keeps the coupon in use and the total
        AdapterSubmitOrder adapter = (AdapterSubmitOrder) ((RecyclerView) a.findViewById(R.id.fso_recyclerView)).getAdapter();
        // Kept by reference: each new preview replaces this entity, so the identity check below
        // detects that the preview was asked again even though the coupon and the total stay the
        // same.
        Object preview = adapter.getOrderSubmitEntity();
        row(a, 1).findViewById(R.id.aso_lp).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The picker is a PopupWindow, not part of the activity's view tree, so it is reached
        // through the shadow application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.occl_close).performClick();
        waitFor(() -> adapter.getOrderSubmitEntity() != preview); // asked again
        assertEquals("兑换粮票", text(row(a, 1), R.id.aso_coupon_name));
        // 500 ms covers the 400 ms delay before the total is refilled, so the assertion sees the
        // refreshed value and not the old text left on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("149.70", total(a));

        // the coupon picker: the other coupon, then close; the preview is asked again with it
        row(a, 1).findViewById(R.id.aso_lp).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView coupons = popup.getContentView().findViewById(R.id.accl_list).findViewById(R.id.view_listview);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Both coupons are listed, so tapping row 0 switches away from the one in use.
        assertEquals(2, coupons.getAdapter().getCount());
        // The choice takes effect only when the picker closes; the next preview then carries it.
        coupons.getChildAt(0).findViewById(R.id.ivHavGet).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        popup.getContentView().findViewById(R.id.occl_close).performClick();
        waitFor(() -> "169.70".equals(total(a)));
        assertEquals("新人粮票", text(row(a, 1), R.id.aso_coupon_name));

        // the address row opens the address list, whose pick comes back by EventAddressList
        row(a, 0).findViewById(R.id.aoa_have_address).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("submit_order", pick.getStringExtra("source"));
        // Robolectric only records started activities, so the recorded intent is used to build a
        // real AddressListActivity.
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView addresses = list.findViewById(R.id.rvList);
        // Both counts must reach two. The adapter can know the rows before they are laid out, and
        // getChildAt(1) needs a laid-out view.
        waitFor(() -> addresses.getAdapter().getItemCount() == 2 && addresses.getChildCount() == 2);
        // Picking a row finishes the list and, through the event, updates row 0 of the
        // confirmation page, which is still open.
        addresses.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        assertEquals("李经理", text(row(a, 0), R.id.aoa_tvName));

        // remark and submit: the order is created unpaid, with that address and coupon, and payment opens
        ((EditText) row(a, 2).findViewById(R.id.asoi_edittext)).setText("请尽快发货");
        a.findViewById(R.id.fso_submit).performClick();
        // Submission is asynchronous. peek leaves the intent in the queue, so
        // getNextStartedActivity can still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPayment.class.getName(), pay.getComponent().getClassName());
        assertTrue(a.isFinishing());
        String sn = ((PayMentBean) pay.getSerializableExtra("data")).orderSn;
        JsonObject order = api("GET", "/api/order/member/detail/" + sn).getAsJsonObject();
        assertEquals("待付款", order.get("statusName").getAsString());
        // payableAmount and couponAmount show that the 10-off coupon chosen in the picker carried
        // through to the created order.
        assertEquals(169.7, order.get("payableAmount").getAsDouble(), 0.001);
        assertEquals(10.0, order.get("couponAmount").getAsDouble(), 0.001);
        assertEquals("李经理", order.getAsJsonObject("address").get("consignee").getAsString());
        for (JsonElement g : api("POST", "/api/social/shopcarList").getAsJsonObject().getAsJsonArray("validGoods")) {
            assertTrue("ordered goods leave the cart", !g.toString().contains("\"skuId\":1001"));
        }
    }

    @Test
    public void withoutAddressSubmitOffersToAddOne() {
        login(NORMAL_USER);
        // Deletes the address returned first, which leaves this order with no delivery address, as
        // the visible no-address view confirms.
        String id = api("GET", "/api/user/address/search").getAsJsonArray().get(0).getAsJsonObject().get("addressId").getAsString();
        api("POST", "/api/user/address/delete", "addressId", id);

        ActivitySubmitOrder a = open("[{\"skuId\":1061,\"count\":1}]");
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.aoa_noaddress).getVisibility());
        // With no address, the submit click raises a dialog instead of creating the order.
        a.findViewById(R.id.fso_submit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog);
        assertEquals("还未设置收货地址，请先添加地址", text(d.getWindow().getDecorView(), R.id.text_msg));
        assertEquals("添加地址", text(d.getWindow().getDecorView(), R.id.btn_confirm));
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals(AddressListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A payWaiting count of zero shows that the refused submit created no unpaid order.
        assertEquals("0", api("GET", "/api/order/member/order/statusCount").getAsJsonObject().get("payWaiting").getAsString());
    }
}
