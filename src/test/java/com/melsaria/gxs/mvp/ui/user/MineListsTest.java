/*
 * Exercises the personal lists: footprints stored in the local GreenDao database, favourites and
 * coupons held on the test server, and the message center entries. Footprints are written into the
 * database before the trace screen is built, while the server-backed screens fill later, so those
 * tests wait on adapter counts before touching rows. After each delete the tests check both the
 * screen and the store behind it, the database or the server API.
 */
package com.melsaria.gxs.mvp.ui.user;

import static com.melsaria.gxs.mvp.ui.user.Taps.click;
import static com.melsaria.gxs.mvp.ui.user.Taps.confirm;
import static com.melsaria.gxs.mvp.ui.user.Taps.rows;
import static com.melsaria.gxs.mvp.ui.user.Taps.started;
import static com.melsaria.gxs.mvp.ui.user.Taps.titleRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Footprints, favourites, coupons, message center; footprint grouping and coupon states. */
public class MineListsTest extends ServerTestBase {

    /**
     * Builds a footprint for the logged-in user. goodsId must parse as an int, or parseInt throws.
     */
    static TraceBusinessEntity footprint(String goodsId, String day) {
        TraceBusinessEntity e = new TraceBusinessEntity();
        e.setUserid(String.valueOf(GlobalInfo.getInstance().getUserId()));
        e.setGoodsId(goodsId);
        // skuId follows the goods number: goodsId "3" gives 1000 + (3 - 1) * 10 + 1 = 1021.
        e.setSkuId((1000 + (Integer.parseInt(goodsId) - 1) * 10 + 1) + "");
        e.setGoodnames("good " + goodsId);
        e.setPrice("12");
        e.setPrice_jiaofen(".50");
        e.setRebateAmount("1");
        // The day string is what the trace screen groups by and shows on each day's first row.
        e.setMonthDay(day);
        e.setImg("");
        return e;
    }

    @Test
    public void footprintsGroupedByDayDeleteAndShare() {
        login(SHOP_USER);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        GreenDaoUtil db = GreenDaoUtil.getIntance();
        // getOnlineTime gives today in the same form as monthDay, so records given it are labelled
        // 今天.
        String today = db.getOnlineTime();
        // Inserted oldest first; the screen shows the newest, goods 3, at the top.
        db.inSertData(app, footprint("1", "01月01日"));
        db.inSertData(app, footprint("2", today));
        db.inSertData(app, footprint("3", today));
        MineTraceActivity a = Robolectric.buildActivity(MineTraceActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvTraceList);
        List<View> rows = rows(rv);
        // newest first; a date line heads the first record of each day
        assertEquals(3, rows.size());
        assertEquals("今天", text(rows.get(0), R.id.tracetvTime));
        assertEquals("good 3", text(rows.get(0), R.id.trace_tvTitle));
        // Goods 2 shares goods 3's day, so its row has no date line.
        assertEquals(null, rows.get(1).findViewById(R.id.tracetvTime));
        assertEquals("01月01日", text(rows.get(2), R.id.tracetvTime));

        // share (shop user): the sheet, then copy the link the back-end made
        rows.get(0).findViewById(R.id.tvShareEarn).performClick();
        // The share sheet opens here because the user is a shop owner.
        waitFor(() -> a.findViewById(R.id.llShareLink).isShown());
        // the link is copied once the back-end's share answer is in
        waitFor(() -> {
            // The click is repeated inside the wait, since a click before the share answer arrives
            // puts no link on the clipboard.
            click(a.findViewById(R.id.llShareLink));
            ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
            return cm.getPrimaryClip() != null && cm.getPrimaryClip().getItemAt(0).getText().toString().contains("/share/goods/");
        });

        // delete the oldest one
        click(a.findViewById(R.id.tvEdit));
        // Row 2 is goods 1, the oldest.
        rows(rv).get(2).findViewById(R.id.ll_trace_item).performClick();
        click(a.findViewById(R.id.tvDelete));
        confirm();
        // The database itself must have lost the record, not just the list.
        assertEquals(2, db.loadTraceBusinessEntity(app, "" + GlobalInfo.getInstance().getUserId()).size());
        assertEquals(2, rows(rv).size());

        // select all, then untick the newest: only the other one goes
        click(a.findViewById(R.id.tvEdit));
        click(a.findViewById(R.id.trace_allselected));
        // After select all, tapping the newest row unticks it, so only goods 2 is deleted.
        rows(rv).get(0).findViewById(R.id.ll_trace_item).performClick();
        click(a.findViewById(R.id.tvDelete));
        confirm();
        List<TraceBusinessEntity> left = db.loadTraceBusinessEntity(app, "" + GlobalInfo.getInstance().getUserId());
        assertEquals(1, left.size());
        assertEquals("3", left.get(0).getGoodsId());

        // clear all
        click(a.findViewById(R.id.tvClearAll));
        // Clearing all leaves the database empty and shows the empty view.
        confirm();
        assertTrue(db.loadTraceBusinessEntity(app, "" + GlobalInfo.getInstance().getUserId()).isEmpty());
        assertTrue(a.findViewById(R.id.trace_rl_empty).isShown());
    }

    @Test
    public void favouritesOpenShareAndClear() {
        login(NORMAL_USER);
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvTraceList);
        // The server holds two favourites for this user.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        List<View> rows = rows(rv);
        rows.get(0).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A row tap opens the good's detail with its goodId.
        assertTrue(detail.hasExtra("goodId"));

        rows.get(0).findViewById(R.id.tvShareEarn).performClick();
        waitFor(() -> a.findViewById(R.id.llShareLink).isShown());

        click(titleRight(a));
        // The selection made here covers both favourites, since the server list is empty
        // afterwards.
        click(a.findViewById(R.id.asc_edit_select_ll));
        click(a.findViewById(R.id.tvDelete));
        confirm();
        waitFor(() -> a.findViewById(R.id.llNodata).isShown());
        assertEquals(0, api("GET", "/api/social/collections").getAsJsonObject().getAsJsonArray("results").size());
    }

    @Test
    public void couponsByStatusRedeemDeleteAndUse() {
        login(NORMAL_USER);
        MineRiceActivity a = Robolectric.buildActivity(MineRiceActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rlRiceList);
        // The screen opens on unused coupons, of which there is one.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View unused = rows(rv).get(0);
        assertEquals("立即使用", text(unused, R.id.tvRiceGet));

        // redeem a code: its coupon (tea goods only) comes first among the unused ones
        ((EditText) a.findViewById(R.id.etKeyInput)).setText("TEA2024");
        // Redeeming adds a second unused coupon, placed first.
        click(a.findViewById(R.id.tvConvert));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("春茶粮票", text(rows(rv).get(0), R.id.tvTitle));

        // use one: a goods coupon opens its goods list, an all-goods coupon the home tab
        rows(rv).get(0).findViewById(R.id.tvRiceGet).performClick();
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityGoodList.class.getName(), goods.getComponent().getClassName());
        // A coupon limited to certain goods opens the goods list filtered by its id.
        assertEquals(3L, goods.getLongExtra("couponsId", 0));
        rows(rv).get(1).findViewById(R.id.tvRiceGet).performClick();
        // The older coupon at row 1 applies to all goods, so it opens the main screen.
        assertEquals(MainActivity.class.getName(), started(a));

        // expired tab, select all, delete
        click(a.findViewById(R.id.rlRiceOut));
        // The expired tab holds one coupon.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // an expired coupon has its badge and no use button
        assertFalse(rows(rv).get(0).findViewById(R.id.tvRiceGet).isShown());
        assertTrue(rows(rv).get(0).findViewById(R.id.ivHavGet).isShown());
        click(titleRight(a));
        click(a.findViewById(R.id.asc_edit_select_ll));
        // Unlike favourites, the delete here goes through without a confirm step.
        click(a.findViewById(R.id.tvDelete));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertTrue(a.findViewById(R.id.noData).isShown());
        // The server's status 2 coupon list is empty after the delete.
        assertEquals(0, api("POST", "/api/activity/member/coupon/list", "status", "2").getAsJsonObject().getAsJsonArray("results").size());
    }

    @Test
    public void messageCenterEntries() {
        login(NORMAL_USER);
        Activity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The message entry only shows a toast; the coupon entry opens MineRiceActivity.
        click(a.findViewById(R.id.rlMessageWrapper));
        assertEquals("打开我的消息页面", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rlRiceWrapper));
        assertEquals(MineRiceActivity.class.getName(), started(a));
    }
}
