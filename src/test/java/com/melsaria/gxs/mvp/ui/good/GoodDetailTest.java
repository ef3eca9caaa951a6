/*
 * Robolectric tests that drive the goods detail screen against the test server that ServerTestBase
 * provides, checking each screen result against the server's own API answers. A page is reached
 * the way the home page reaches it: a bare host activity runs the "WmGoodsDetail" launcher, the
 * intent it queues is captured, and GoodDetailActivity is built from that intent. The test then
 * waits until the page has loaded. The static helpers find shown views by text or by class, lay
 * out lists that no window frame lays out, and read private fields by reflection. Tests click
 * through sheets, popups and started activities, then compare screen text, the clipboard, toasts,
 * broadcasts and the server cart.
 */
package com.melsaria.gxs.mvp.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.luck.picture.lib.photoview.PhotoView;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.model.entity.user.TraceBusinessEntity;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;
import com.melsaria.gxs.mvp.ui.order.ActivitySubmitOrder;
import com.melsaria.gxs.mvp.ui.order.PhotoDetailActivity;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.search.ActivitySearch;
import com.melsaria.gxs.mvp.ui.user.CollectionActivity;
import com.melsaria.gxs.mvp.ui.user.MessageCenterActivity;
import com.melsaria.gxs.mvp.ui.util.GreenDaoUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The good detail page, opened as a home or list card opens it, and what it offers. */
public class GoodDetailTest extends ServerTestBase {

    /**
     * The Robolectric application; its shadow records the started activities, popup windows and
     * broadcasts that the tests read.
     */
    Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the detail as a home/list card does (HomeStartIntent "WmGoodsDetail") and waits for it to load. */
    GoodDetailActivity open(int spuId, int skuId) {
        // goodsInfoId carries the spu id and skuId the chosen SKU, the same fields a home card
        // puts in its action.
        HomeFloorsEntity.ActionParam param = new HomeFloorsEntity.ActionParam();
        param.goodsInfoId = spuId;
        param.skuId = skuId;
        // A plain activity is enough here: the launcher only needs a context to start the detail
        // from.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail is not launched by the launcher itself; the intent it queued is taken and
        // replayed below.
        Intent intent = started(() -> HomeStartIntent.getInstall().startIntent(home, "WmGoodsDetail", param));
        GoodDetailActivity a = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        // && binds before ||, so the page counts as loaded when both the chosen SKU and the share
        // sheet's private infoEntity are set, or at once when enableGood is false. An off-shelf
        // good never fills them, so without that case the wait would never end.
        waitFor(() -> a.chooseEntity != null && field(a.gdShare, "infoEntity") != null || !a.enableGood);
        return a;
    }

    /** The activity a user action starts. */
    Intent started(Runnable action) {
        // Clearing the queue first keeps a start left over from an earlier step from being
        // returned as this action's result.
        shadowOf(app()).clearNextStartedActivities();
        action.run();
        // Runs the work the action posted to the main looper, since some clicks start their
        // activity from a handler rather than directly.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        // A missing start fails the test here with a clear message instead of a later
        // NullPointerException.
        assertNotNull("nothing started", next);
        return next;
    }

    /**
     * The intent a click on v starts, found through started().
     */
    Intent clicked(View v) {
        return started(v::performClick);
    }

    /**
     * Searches the whole window, so a dialog-like sheet attached to the activity's decor view is
     * found too.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * getDeclaredField only sees fields declared on the object's own runtime class, not inherited
     * ones. Any reflection failure becomes an AssertionError, which fails the test without a
     * checked exception.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sums num over every cart line of this SKU across all brand groups of validGoods. For
     * example, lines of 1 and 2 give 3. Lines outside validGoods are not counted.
     */
    int serverCartNum(int skuId) throws Exception {
        int n = 0;
        for (JsonElement brand : api("POST", "/api/social/shopcarList").getAsJsonObject().getAsJsonArray("validGoods")) {
            for (JsonElement line : brand.getAsJsonObject().getAsJsonArray("carts")) {
                if (line.getAsJsonObject().get("skuId").getAsInt() == skuId) n += line.getAsJsonObject().get("num").getAsInt();
            }
        }
        return n;
    }

    /** The shown view with this text. */
    static View byText(View root, String text) {
        // Matches the whole text exactly and only on a view that is shown, so a hidden copy of the
        // same label is skipped. The search is depth first and returns the first hit in child
        // order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = byText(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static <T extends View> T byType(View root, Class<T> type) {
        // The root itself counts as a match. The loop re-checks instanceof on every pass, so a
        // leaf view ends the search with no cast.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T f = byType(((ViewGroup) root).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** The list row holding this text; lists in sheets and popups are laid out here (no window frame does it). */
    static View row(RecyclerView list, String text) {
        // A 100 ms idle first lets pending frames and adapter updates land before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Lays the list out by hand only when it has pending layout or no children. The 1000 by
        // 5000 px exact size is tall enough for every row to be bound at once.
        if (list.isLayoutRequested() || list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 5000);
        }
        // Returns the direct child, that is the row's itemView, so callers can then search inside
        // that one row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (byText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void detailShowsGoodAndRecordsFootprint() throws Exception {
        // A logged-in user is needed for the footprint assertions at the end, which are keyed by
        // the stored user_id.
        login(NORMAL_USER);
        GoodDetailActivity a = open(1, 1001);
        assertEquals("五常稻花香大米", a.tvTitle.getText().toString());
        assertEquals("￥59.9", a.tvPrice.getText().toString());
        assertEquals("5kg", a.tvSelected.getText().toString());
        assertEquals("满99减10", a.tvPriceOne.getText().toString());
        assertEquals("满50减5", a.tvPriceTwo.getText().toString());
        assertEquals(View.GONE, a.tvPriceThree.getVisibility());
        // The cart badge must match the count the server reports for good 1, whatever earlier
        // tests left in the cart.
        int cart = api("GET", "/api/social/goods/1").getAsJsonObject().get("cartCount").getAsInt();
        assertEquals("" + cart, a.tvCartNum.getText().toString());
        // header, the 1px spacer, detail title and images, param title and table
        assertEquals(6, a.mAdapter.getItemCount());
        assertEquals(3, byType(a.banner, ViewPager.class).getAdapter().getCount());
        // scrolling fades the toolbar (with its tab strip) in; the tab 参数 jumps to the params
        assertEquals(0f, a.rlAfter.getAlpha(), 0f);
        a.recyclerView.scrollBy(0, 100);
        assertTrue(a.rlAfter.getAlpha() > 0f);
        // rvMenu is the toolbar's tab strip; row() lays it out because it is not framed in the
        // test.
        View params = row(a.findViewById(R.id.rvMenu), "参数");
        params.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the jump lays out
        // The jump must land on the detail title at position 2 or below it, past the header and
        // the spacer.
        assertTrue(a.mLayoutManager.findFirstVisibleItemPosition() >= 2);
        // vLine is the underline that marks the selected tab; the strip is looked up again after
        // the jump because its rows rebind.
        assertEquals(View.VISIBLE, row(a.findViewById(R.id.rvMenu), "参数").findViewById(R.id.vLine).getVisibility());
        // the params row, once the detail pictures above it have loaded and keep their height
        waitFor(() -> {
            a.mLayoutManager.scrollToPositionWithOffset(5, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return byText(a.recyclerView, "黑龙江五常") != null;
        });
        // up to the banner and down to the detail again: each detail picture once
        int pictures = api("GET", "/api/social/goods/1").getAsJsonObject().getAsJsonArray("goodsDetails").size();
        // Going to the banner at 0 and back to the detail at 3 rebinds the detail holder. Its
        // picture container must still hold exactly the server's goodsDetails count, not twice as
        // many.
        for (int position : new int[]{0, 3}) {
            a.mLayoutManager.scrollToPositionWithOffset(position, 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ViewGroup detail = a.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.llImgContainer);
        assertEquals(pictures, detail.getChildCount());

        // Footprints are read from the GreenDao store under the user id from SharedPreferences, as
        // a string.
        List<TraceBusinessEntity> trace = GreenDaoUtil.getIntance().loadTraceBusinessEntity(
                (BaseApplication) a.getApplication(), "" + SharedPreferencesUtil.getInt(a, "user_id"));
        assertEquals(1, trace.size());
        assertEquals("1", trace.get(0).getGoodsId());
        assertEquals("五常稻花香大米", trace.get(0).getGoodnames());
        // The price is stored split: 59.9 gives "59" as the whole part and ".9" as the fraction.
        assertEquals("59", trace.get(0).getPrice());
        assertEquals(".9", trace.get(0).getPrice_jiaofen());
    }

    @Test
    public void offShelfAndStaleLogin() {
        // No login: goods 15 / SKU 1141 is off shelf, which the page reports in a toast. The share
        // button then does nothing, because the share info never loaded.
        GoodDetailActivity off = open(15, 1141);
        assertEquals("商品已下架", ShadowToast.getTextOfLatestToast());
        off.findViewById(R.id.ivShareBefore).performClick();
        assertFalse(off.gdShare.isShow());

        // A token the server rejects makes the page start the login screen and clear the app's
        // login state.
        SharedPreferencesUtil.saveString(app(), "access_token", "stale");
        Intent login = started(() -> open(1, 1001));
        assertEquals(ActivityLogin.class.getName(), name(login));
        assertFalse(GlobalInfo.getInstance().isLogin());
    }

    @Test
    public void photosSwipeTapAndSave() throws Exception {
        GoodDetailActivity a = open(1, 1001);
        // The first banner page opens the photo viewer.
        Intent intent = clicked(byType(a.banner, ViewPager.class).getChildAt(0));
        assertEquals(PhotoDetailActivity.class.getName(), name(intent));
        // Granting storage before the viewer is built lets the long press below save without a
        // permission prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoDetailActivity p = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        TextView counter = p.findViewById(R.id.tvPageNumLeft);
        // The counter is 1-based: item index 1 shows "2/3".
        assertEquals("1/3", counter.getText().toString());
        ViewPager pager = p.findViewById(R.id.prictureBrowseViewPager);
        pager.setCurrentItem(1);
        assertEquals("2/3", counter.getText().toString());

        // a tap hides the header, another shows it again
        PhotoView photo = byType(pager, PhotoView.class);
        tap(photo);
        assertEquals(View.GONE, p.findViewById(R.id.llheadcontrol).getVisibility());
        tap(photo);
        assertEquals(View.VISIBLE, p.findViewById(R.id.llheadcontrol).getVisibility());

        // a long press saves the shown image (storage permission granted) and tells the media scanner
        shadowOf(app()).clearBroadcastIntents();
        assertTrue(photo.performLongClick());
        // Saving happens off the click, so the test waits for the media scanner broadcast instead
        // of checking at once.
        waitFor(() -> !shadowOf(app()).getBroadcastIntents().isEmpty());
        Intent scan = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
    }

    /**
     * Down and up at the same point 50 ms apart make one tap. The one-second idle lets callbacks
     * posted with a delay run, such as a confirmed single tap.
     */
    static void tap(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void couponsClaimAndUse() {
        login(NORMAL_USER);
        // Goods 9 / SKU 1081 has two coupons; the page lists the first two as price tags.
        GoodDetailActivity a = open(9, 1081);
        assertEquals("满99减10", a.tvPriceOne.getText().toString());
        assertEquals("满200减20", a.tvPriceTwo.getText().toString());
        // The coupon row opens the coupon sheet gdRice, whose list starts on the claimable tab.
        a.rlRiceWrapper.performClick();
        assertTrue(a.gdRice.isShow());
        RecyclerView list = a.gdRice.findViewById(R.id.rlRiceList);
        // claimable tab: the all-shop coupon is already taken, the tea one can be claimed
        assertEquals(null, byText(row(list, "新人粮票"), "立即领取"));
        byText(row(list, "春茶粮票"), "立即领取").performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // the claim reloads the claimable tab: nothing left to claim there
        waitFor(() -> byText(list, "立即领取") == null);
        // The server must now list the claimed tea coupon among the user's coupons for goods 9.
        assertTrue(api("POST", "/api/order/getGoodsCouponsByCustomerId", "goodsId", "9").toString().contains("春茶粮票"));

        // claimed tab: using a coupon opens its goods, or the home page for an all-shop one
        a.gdRice.findViewById(R.id.rlRiceHave).performClick();
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 2
                && byText(list, "可用商品") != null);
        Intent goods = clicked(byText(row(list, "春茶粮票"), "可用商品"));
        assertEquals(ActivityGoodList.class.getName(), name(goods));
        // The coupon id travels as a long extra; 3 is that tea coupon's id.
        assertEquals(3, goods.getLongExtra("couponsId", 0));
        assertEquals(MainActivity.class.getName(), name(clicked(byText(row(list, "新人粮票"), "可用商品"))));
    }

    @Test
    public void addToCart() throws Exception {
        // Logged out, the add-to-cart button starts the login screen instead of opening the sheet.
        GoodDetailActivity out = open(6, 1051);
        assertEquals(ActivityLogin.class.getName(), name(clicked(out.findViewById(R.id.llNormalAddShopCar))));

        login(NORMAL_USER);
        GoodDetailActivity a = open(6, 1051);
        a.findViewById(R.id.llNormalAddShopCar).performClick();
        assertTrue(a.goodDetailBuy.isShow());
        // Opened from add to cart, the sheet hides its buy-now button.
        assertEquals(View.GONE, a.goodDetailBuy.findViewById(R.id.btnBuyNow).getVisibility());
        View sheet = a.goodDetailBuy;
        // Chips 10斤装 and 75-80mm select SKU 1054; rules() maps every chip pair.
        byText(sheet, "10斤装").performClick();
        byText(sheet, "75-80mm").performClick();
        assertEquals("￥ 62.9", text(sheet, R.id.tvSkuPrice));
        // Two taps up from the starting 1 give 3, which the server cart must hold for SKU 1054.
        sheet.findViewById(R.id.tvNumUp).performClick();
        sheet.findViewById(R.id.tvNumUp).performClick();
        sheet.findViewById(R.id.btnAddMarket).performClick();
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, serverCartNum(1054));
        int cart = api("GET", "/api/social/goods/6").getAsJsonObject().get("cartCount").getAsInt();
        assertEquals("" + cart, a.tvCartNum.getText().toString());
        // The sheet closes after a delay, so it is checked only after a one-second idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.goodDetailBuy.isShow());
    }

    @Test
    public void buyNow() {
        login(NORMAL_USER);
        GoodDetailActivity a = open(1, 1002);
        Intent order = clicked(a.findViewById(R.id.llNormalBuy));
        assertEquals(ActivitySubmitOrder.class.getName(), name(order));
        // Buy now sends the page's SKU with count 1 as a JSON array in the "data" extra.
        assertEquals("[{\"skuId\":1002,\"count\":1}]", order.getStringExtra("data"));
    }

    @Test
    public void shareLinkWeChatAndQrCode() {
        // A shop user sees earnings on the share sheet and gets an invite code in the link.
        login(SHOP_USER);
        GoodDetailActivity a = open(1, 1001);
        a.findViewById(R.id.llShareGood).performClick();
        assertTrue(a.gdShare.isShow());
        assertEquals("赚6.0", text(a.gdShare, R.id.gdsl_earn));

        a.gdShare.findViewById(R.id.llShareLink).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link is the server URL, /share/goods/, the SKU id, then the shop user's
        // inviteCode.
        assertEquals(server.url() + "/share/goods/1001?inviteCode=GXS888", link);

        // chat and Moments: the thumbnail loads and the WeChat SDK gets the page; WeChat is not
        // installed here, so the SDK refuses it and the sheet just closes
        int[] targets = {R.id.llShareWeChat, R.id.llShareCircle};
        for (int i = 0; i < targets.length; i++) {
            // The idle lets the previous close finish before the sheet is shown again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            a.gdShare.show();
            a.gdShare.findViewById(targets[i]).performClick();
            // The refusal count adds up across the loop: the first click must bring it to 1 and
            // the second to 2. The lambda needs this effectively final copy of i + 1.
            int refused = i + 1;
            waitFor(() -> wxRefusals() == refused);
            assertFalse(a.gdShare.isShow());
        }

        a.gdShare.show();
        Intent qr = clicked(a.gdShare.findViewById(R.id.llShareQrCode));
        // The QR entry opens GoodShareDialogActivity with the SKU as an int extra.
        assertEquals(1001, qr.getIntExtra("skuId", 0));
        GoodShareDialogActivity d = Robolectric.buildActivity(GoodShareDialogActivity.class, qr).setup().get();
        GoodShareView card = d.findViewById(R.id.gsd_shareView);
        // The QR image loads asynchronously; the title is checked only once it has arrived.
        waitFor(() -> card.ivCodeImg.getDrawable() != null);
        assertEquals("五常稻花香大米", card.tvTitle.getText().toString());
        d.findViewById(R.id.gsd_wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the WeChat SDK's "sendReq failed" log lines in this test's log, one per refused
     * share.
     */
    static long wxRefusals() {
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.startsWith("sendReq failed")).count();
    }

    @Test
    public void moreMenu() {
        GoodDetailActivity a = open(1, 1001);
        // targets and items are parallel: the item text at index i must start the activity class
        // at index i.
        Class<?>[] targets = {MessageCenterActivity.class, MainActivity.class, ActivitySearch.class, CollectionActivity.class};
        String[] items = {"消息", "首页", "搜索", "我的收藏"};
        for (int i = 0; i < items.length; i++) {
            // The menu is reopened on each pass, because choosing an item must close it, as the
            // last assertion checks.
            a.findViewById(R.id.ivMoreBefore).performClick();
            PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            RecyclerView list = menu.getContentView().findViewById(R.id.menuList);
            assertEquals(targets[i].getName(), name(clicked(row(list, items[i]))));
            assertFalse(menu.isShowing());
        }
    }

    /** Spec chips pick the SKU, the quantity stays at least 1, earnings show to shop users only. */
    @Test
    public void rules() {
        // For a shop user the page shows the shop button group with earnings and the original
        // price, and hides the normal group.
        login(SHOP_USER);
        GoodDetailActivity a = open(6, 1052);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llShopWrapper).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llNormalWrapper).getVisibility());
        assertEquals("赚3.50", a.tvEarn.getText().toString());
        assertEquals("赚3.50", text(a, R.id.tvSaveBug));
        assertEquals(View.VISIBLE, a.tvOriginPrice.getVisibility());

        // llSaveBuy, the shop user's buy button, opens the SKU sheet.
        a.findViewById(R.id.llSaveBuy).performClick();
        View sheet = a.goodDetailBuy;
        // no chip chosen yet: the page's SKU
        assertEquals("￥ 35.9", text(sheet, R.id.tvSkuPrice));
        // Each pair is weight then size; in this order they select SKUs 1051 to 1054.
        String[][] chips = {{"5斤装", "70-75mm"}, {"5斤装", "75-80mm"}, {"10斤装", "70-75mm"}, {"10斤装", "75-80mm"}};
        int[] skus = {1051, 1052, 1053, 1054};
        for (int i = 0; i < skus.length; i++) {
            byText(sheet, chips[i][0]).performClick();
            byText(sheet, chips[i][1]).performClick();
            // Each combination is checked through the buy-now intent, whose data must carry that
            // SKU id.
            Intent order = clicked(sheet.findViewById(R.id.btnBuyNow));
            assertTrue(order.getStringExtra("data").contains("\"skuId\":" + skus[i]));
        }
        // quantity: down at 1 stays 1
        sheet.findViewById(R.id.tvNumDown).performClick();
        assertEquals("1", text(sheet, R.id.tvNum));
        sheet.findViewById(R.id.tvNumUp).performClick();
        sheet.findViewById(R.id.tvNumDown).performClick();
        sheet.findViewById(R.id.tvNumDown).performClick();
        assertEquals("1", text(sheet, R.id.tvNum));
        // more than the stock: the server refuses and the page shows why
        for (int i = 0; i < 100; i++) sheet.findViewById(R.id.tvNumUp).performClick();
        sheet.findViewById(R.id.btnAddMarket).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));

        // a normal user (here: logged out) sees neither earnings nor the original price
        GlobalInfo.getInstance().Logout();
        GoodDetailActivity normal = open(6, 1052);
        assertEquals(View.GONE, normal.tvEarn.getVisibility());
        assertEquals(View.GONE, normal.tvOriginPrice.getVisibility());
        assertEquals(View.VISIBLE, normal.findViewById(R.id.llNormalWrapper).getVisibility());
    }
}
