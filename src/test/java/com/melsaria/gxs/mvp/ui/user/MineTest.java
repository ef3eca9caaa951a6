/*
 * Drives the main activity's mine tab under Robolectric against the test server for a logged-out
 * user, a normal user and a shop owner. It checks what the page shows and which screen each tap
 * starts. mineTab builds MainActivity, taps the tab, drains the main looper and returns the
 * MineFragment's view. tap, tapOpens and tapService click an entry and then pop the next started
 * intent from the activity's shadow, so each check reads what its own tap queued. Server-backed
 * texts are awaited with waitFor before they are asserted, and the shop figures are compared with
 * what the API returns for the same user.
 */
package com.melsaria.gxs.mvp.ui.user;

import static com.melsaria.gxs.mvp.ui.user.Taps.click;
import static com.melsaria.gxs.mvp.ui.user.Taps.rows;
import static com.melsaria.gxs.mvp.ui.user.Taps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.ui.member.FragmentMember;
import com.melsaria.gxs.mvp.ui.order.MineOrderActivity;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;
import com.melsaria.gxs.mvp.ui.webview.ActivityWebView;
import com.melsaria.gxs.mvp.ui.webview.WebData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab for a logged-out, a normal and a shop user (what it shows, where each entry
 * leads), copy the invitation code, customer service from the service grid.
 */
public class MineTest extends ServerTestBase {

    /**
     * Set by mineTab. Every tap helper reads started intents from this activity's shadow, so
     * mineTab must run before any of them.
     */
    private MainActivity main;

    /** The app's shell with the mine tab tapped; its page. */
    private View mineTab() {
        // setup runs the activity through create, start, resume and visible, so the tab bar exists
        // before the click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_content_my).performClick();
        // The tab click posts its fragment work to the main looper; without idling, the
        // MineFragment would not be in the fragment manager yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        // Failing here names the problem directly, instead of returning null and failing later on
        // a view lookup.
        throw new AssertionError("no mine tab");
    }

    /** Taps the entry and returns the screen it started. */
    private Intent tap(View page, int id) {
        click(page.findViewById(id));
        // The shadow keeps a queue of started intents and this pops the oldest one. Because every
        // earlier tap consumed its own intent, the intent returned is the one this tap queued.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Same as tap, but only the started class name comes back, through Taps.started, or null when
     * the tap started nothing.
     */
    private String tapOpens(View page, int id) {
        click(page.findViewById(id));
        return started(main);
    }

    /** Taps a service-grid entry; the screen it started (null when none). */
    private String tapService(View page, int position) {
        // position indexes laid-out child views, so it matches the adapter position only while
        // every row fits in the tall layout that rows forces.
        click(rows((RecyclerView) page.findViewById(R.id.rlMyService)).get(position));
        return started(main);
    }

    @Test
    public void loggedOutEntriesAskToLogIn() {
        View page = mineTab();
        assertEquals("登录/注册", text(page, R.id.tvUserName));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fm_arrow).getVisibility());
        // While logged out, the normal menu is INVISIBLE, so it still takes its space, whereas the
        // shop menu is GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.llNormalMenu).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llShopTopMenuWrapper).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tvWaitPayNum).getVisibility());
        int[] guarded = {R.id.tvUserName, R.id.flHeaderWrapper, R.id.tvUserNameTopBar, R.id.ivSetting, R.id.ivMessage,
                R.id.llLookMoreOrder, R.id.llWaitPay, R.id.llWaitReceive, R.id.llWaitFinish, R.id.llRefund, R.id.llTrack,
                R.id.llCollection, R.id.llCoupon, R.id.tvLookMoney, R.id.fm_mysale};
        for (int id : guarded) {
            // The resource entry name is used as the assertion message, so a failure names the
            // entry that skipped the login redirect.
            assertEquals(page.getResources().getResourceEntryName(id), ActivityLogin.class.getName(), tapOpens(page, id));
        }
        // the income entries have no login guard
        Intent earn = tap(page, R.id.llShopEarn);
        assertEquals(AccumulatedIncomeActivity.class.getName(), earn.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from status 0. llShopEarn sends 0 and
        // llshopwaitsale sends 1, and the income screen picks its page from this value.
        assertEquals(0, earn.getIntExtra("status", -1));
        assertEquals(1, tap(page, R.id.llshopwaitsale).getIntExtra("status", -1));
    }

    @Test
    public void normalUserSeesCountsAndEntries() {
        login(NORMAL_USER);
        // Stores one footprint for the logged-in user in the local database before the tab opens;
        // the track count of 1 asserted below comes after this insert.
        TraceBusinessEntity seen = new TraceBusinessEntity();
        // The numeric user id is turned into its decimal string, because the entity stores the
        // user id as a string.
        seen.setUserid("" + GlobalInfo.getInstance().getUserId());
        seen.setGoodsId("1");
        GreenDaoUtil.getIntance().inSertData((BaseApplication) RuntimeEnvironment.getApplication(), seen);
        View page = mineTab();
        waitFor(() -> "张三".equals(text(page, R.id.tvUserName)));
        // The counts load asynchronously, so the test waits until the wait-receive badge shows
        // before it reads any count.
        waitFor(() -> page.findViewById(R.id.tvWaitReceiveNum).getVisibility() == View.VISIBLE);
        assertEquals("2", text(page, R.id.tvCollectNum));
        assertEquals("1", text(page, R.id.tvCouponNum));
        assertEquals("1", text(page, R.id.txTrackNum));
        assertEquals("1", text(page, R.id.tvWaitReceiveNum));
        // Even after loading, the pay badge stays hidden for this user.
        assertEquals(View.GONE, page.findViewById(R.id.tvWaitPayNum).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llShopTopMenuWrapper).getVisibility());

        assertEquals(SettingActivity.class.getName(), tapOpens(page, R.id.flHeaderWrapper));
        assertEquals(SettingActivity.class.getName(), tapOpens(page, R.id.ivSetting));
        assertEquals(MessageCenterActivity.class.getName(), tapOpens(page, R.id.ivMessage));
        assertEquals(MineOrderActivity.class.getName(), tapOpens(page, R.id.llLookMoreOrder));
        // The three order entries send status 1, 2 and 3. A default of 0 makes a missing extra
        // fail the check.
        assertEquals(1, tap(page, R.id.llWaitPay).getIntExtra("status", 0));
        assertEquals(2, tap(page, R.id.llWaitReceive).getIntExtra("status", 0));
        assertEquals(3, tap(page, R.id.llWaitFinish).getIntExtra("status", 0));
        assertEquals(AfterSaleListActivity.class.getName(), tapOpens(page, R.id.llRefund));
        assertEquals(MineTraceActivity.class.getName(), tapOpens(page, R.id.llTrack));
        assertEquals(CollectionActivity.class.getName(), tapOpens(page, R.id.llCollection));
        assertEquals(MineRiceActivity.class.getName(), tapOpens(page, R.id.llCoupon));

        // service grid: open a shop (member tab), coupons, addresses, customer service
        assertEquals(4, ((RecyclerView) page.findViewById(R.id.rlMyService)).getAdapter().getItemCount());
        // A normal user's grid has four entries. Here position 1 is coupons, 2 is addresses, 3 is
        // customer service and 0 is opening a shop.
        assertEquals(MineRiceActivity.class.getName(), tapService(page, 1));
        assertEquals(AddressListActivity.class.getName(), tapService(page, 2));
        tapService(page, 3);
        // Customer service starts no screen in this environment, so the test checks the failure
        // toast it shows instead.
        assertEquals("打开客服失败", ShadowToast.getTextOfLatestToast());
        tapService(page, 0);
        // Opening a shop starts no activity. It switches the main activity to the member tab, so
        // the test looks for a FragmentMember that is not hidden.
        Fragment member = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMember) member = f;
        }
        assertTrue(member != null && !member.isHidden());
    }

    @Test
    public void shopUserSeesEarningsCopiesCodeAndOpensIncome() {
        login(SHOP_USER);
        View page = mineTab();
        // The balance text is the first shop value awaited. The other figures are read once it has
        // arrived.
        waitFor(() -> "540.00".equals(text(page, R.id.tvBlance)));
        // The same figures are fetched from the API, so the assertions follow the server's data
        // instead of fixed amounts.
        JsonObject info = api("POST", "/commission/deposit/myUser", "type", "1").getAsJsonObject();
        assertEquals(info.get("currentMonthSales").getAsString(), text(page, R.id.tvMoney));
        assertEquals(info.get("accumulativeTotal").getAsString(), text(page, R.id.tvShopEarnNum));
        assertEquals(info.get("forAccount").getAsString(), text(page, R.id.tvWaitCounter));
        assertEquals("邀请码：GXS888", text(page, R.id.tvShopId));
        assertEquals("供销社小店", text(page, R.id.tvUserName));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llShopTopMenuWrapper).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llNormalTopWrapper).getVisibility());

        // copy the invitation code
        click(page.findViewById(R.id.fm_copy));
        // The copy button puts the bare code, without the label prefix shown in tvShopId, on the
        // system clipboard and shows a success toast.
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GXS888", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        assertEquals(SaleroomActivity.class.getName(), tapOpens(page, R.id.tvLookMoney));
        assertEquals(SaleroomActivity.class.getName(), tapOpens(page, R.id.fm_mysale));

        // service grid of a shop owner: 8 entries; favourites, footprints, my inviter, my earnings
        assertEquals(8, ((RecyclerView) page.findViewById(R.id.rlMyService)).getAdapter().getItemCount());
        assertEquals(CollectionActivity.class.getName(), tapService(page, 2));
        assertEquals(MineTraceActivity.class.getName(), tapService(page, 3));
        assertEquals(MineInviterActivity.class.getName(), tapService(page, 6));
        // The earnings entry is clicked directly rather than through tapService, because its
        // intent extras must be read and tapService returns only the class name.
        click(rows((RecyclerView) page.findViewById(R.id.rlMyService)).get(7));
        Intent earnings = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), earnings.getComponent().getClassName());
        WebData web = (WebData) earnings.getSerializableExtra("data");
        // The web view's URL ends with the current access token, so the page is opened as the
        // logged-in shop owner.
        assertEquals("https://earnings.example/web/?token=" + GlobalInfo.getInstance().getAccessToken(), web.url);
        assertEquals("我的收益", web.title);
    }
}
