/*
 * Robolectric tests for the order screens, each started where a user starts it, mostly from the
 * Mine tab of MainActivity, with the result checked against the server's API. Server-side helpers
 * list, read, create and apply for after-sale on orders through api(). Screen-side helpers find a
 * tab's list fragment by its "type" argument, read order numbers from adapter data, and turn each
 * started intent into the next built activity. They also answer confirm dialogs and pick cancel
 * reasons. loginNormal must run before any use of seedShipped or seedDone, since only it sets
 * them.
 */
package com.melsaria.gxs.mvp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.model.entity.event.EventUpdateOrderStatus;
import com.melsaria.gxs.mvp.model.entity.order.OrderEntity;
import com.melsaria.gxs.mvp.ui.order.fragment.MineOrderFragment;
import com.melsaria.gxs.mvp.ui.payment.ActivityPayment;
import com.melsaria.gxs.mvp.ui.payment.bean.PayMentBean;
import com.melsaria.gxs.mvp.ui.user.AfterSaleListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shopserver.PaidOrders;

/**
 * Orders by status, acting on an order, its detail, tracking, after-sale (apply,
 * progress, list) and buy again, each from where a user starts it. Orders are the seed orders of
 * 13800000001 (one shipped, one completed) or made through the server's API.
 */
@Config(qualifiers = "w360dp-h4000dp") // every row of a list laid out at once
public class OrderJobsTest extends ServerTestBase {

    /**
     * Set by loginNormal from the server's wait-receive and done lists; null until then.
     */
    private String seedShipped, seedDone;

    /** Logs in as the normal user and notes its shipped and completed seed orders. */
    private void loginNormal() {
        login(NORMAL_USER);
        // Takes the first order of each list; get(0) fails the test if the seed order is missing.
        seedShipped = sns(2).get(0);
        seedDone = sns(3).get(0);
    }

    // ---- server side ----

    /** The user's order numbers in a list type (0 all, 1 wait pay, 2 wait receive, 3 done). */
    private List<String> sns(int type) {
        List<String> out = new ArrayList<>();
        // Only page 1 is fetched, so orders beyond the first page are not returned.
        JsonObject page = api("GET", "/api/order/member/order?currentPage=1&type=" + type).getAsJsonObject();
        // A page without "results" yields an empty list rather than an exception.
        if (page.has("results")) for (JsonElement e : page.getAsJsonArray("results")) out.add(e.getAsJsonObject().get("orderSn").getAsString());
        return out;
    }

    /** The order as the server now holds it, or null when it is gone. */
    private JsonObject order(String sn) {
        JsonElement d = api("GET", "/api/order/member/detail/" + sn);
        // Both a null answer and a JSON null count as gone; a deleted order reads as null here.
        return d == null || d.isJsonNull() ? null : d.getAsJsonObject();
    }

    private String status(String sn) {
        // Expects the order to exist; order() returns null after a delete.
        return order(sn).get("statusName").getAsString();
    }

    /** An unpaid order of one good, made through the API as the confirm page does. */
    private String newOrder(int skuId) {
        // Two server calls, as on the confirm page: "virtual" prices a one-unit SKU list and
        // returns a code and the default addressId, which "create" turns into an unpaid order.
        JsonObject v = api("POST", "/api/order/member/virtual", "skuList", "[{\"skuId\":" + skuId + ",\"count\":1}]").getAsJsonObject();
        return api("POST", "/api/order/member/create", "code", v.get("code").getAsString(),
                "addressId", v.get("addressId").getAsString()).getAsJsonObject().get("orderSn").getAsString();
    }

    /** After-sale for the first goods line of a completed order, through the API; its service number. */
    private String applyThroughApi(String sn) {
        String skuId = order(sn).getAsJsonArray("goodsList").get(0).getAsJsonObject().get("skuId").getAsString();
        // Returns one unit with amount 1 and reason code 103, with a fixed description.
        return api("POST", "/api/order/member/action/RETURN_APPLY/" + sn, "skuId", skuId, "returnCount", "1",
                "returnAmount", "1", "reason", "103", "desc", "坏了").getAsJsonObject().get("serviceSn").getAsString();
    }

    // ---- screen side ----

    /** The shown texts under a view, one per line. */
    private static String allText(View v) {
        return String.join("\n", texts(v));
    }

    /** Opens My orders from one of the Mine tab's entries, as the user does. */
    private MineOrderActivity openOrders(int entryId) {
        // The entry views appear only after the Mine tab is shown, hence the wait between the two
        // taps.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_content_my));
        waitFor(() -> main.findViewById(entryId) != null);
        tap(main.findViewById(entryId));
        return follow(main, MineOrderActivity.class);
    }

    /** The list page of a tab (0 all ... 3 done). */
    private static MineOrderFragment page(MineOrderActivity a, int tab) {
        // The ViewPager creates pages lazily, so a tab whose fragment does not exist yet gives
        // null.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineOrderFragment && f.getArguments().getInt("type") == tab) return (MineOrderFragment) f;
        }
        return null;
    }

    /** The order numbers a page shows. */
    private static List<String> shown(MineOrderActivity a, int tab) {
        List<String> out = new ArrayList<>();
        MineOrderFragment f = page(a, tab);
        // An empty list stands for a page not yet created or not yet given a view, so waits can
        // simply poll.
        if (f == null || f.getView() == null) return out;
        RecyclerView list = f.getView().findViewById(R.id.hbase_recycler_view);
        // Reads adapter data, so it includes orders whose rows are not bound.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((OrderEntity) o).getOrderSn());
        return out;
    }

    /** The row of an order on a page, once bound. */
    private static View row(MineOrderActivity a, int tab, String sn) {
        MineOrderFragment f = page(a, tab);
        int i = shown(a, tab).indexOf(sn);
        if (i < 0) return null;
        // The holder is null while the row is not laid out; callers poll until it appears.
        RecyclerView.ViewHolder h = ((RecyclerView) f.getView().findViewById(R.id.hbase_recycler_view)).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    private View rowOf(MineOrderActivity a, String sn) {
        // Looks on the all-orders tab and waits until that row is bound.
        waitFor(() -> row(a, 0, sn) != null);
        return row(a, 0, sn);
    }

    /** A user's tap; clicks bound by ButterKnife ignore a second tap before the looper runs. */
    private void tap(View v) {
        v.performClick();
        // A wait whose condition is already true just lets the looper run, which clears the click
        // guard for the next tap.
        waitFor(() -> true);
    }

    private Intent started(Activity from, Class<?> to) {
        // Reads the start recorded on that activity and checks the target class, so the wrong
        // screen fails here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    private <T extends Activity> T follow(Activity from, Class<T> to) {
        return Robolectric.buildActivity(to, started(from, to)).setup().get();
    }

    /** Answers the latest confirm dialog with its sure button. */
    private void confirm(String question) {
        // Waits for a dialog that is showing, checks its message in text_msg, then presses the
        // confirm button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(question, text(d.findViewById(android.R.id.content), R.id.text_msg));
        tap(d.findViewById(R.id.btn_confirm));
        waitFor(() -> true);
    }

    /** Picks the reason at a position in a shown reason window and completes. */
    private void pickReason(View window, int position) {
        RecyclerView reasons = window.findViewById(R.id.cancelRecycleView);
        // Reason rows bind asynchronously in the window; a selection also needs a looper turn
        // before 完成 reads it.
        waitFor(() -> reasons.findViewHolderForAdapterPosition(position) != null);
        reasons.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
        tap(window.findViewById(R.id.tvComplete));
    }

    // ---- jobs ----

    /** Each Mine entry opens My orders on its tab; each tab lists the orders of its status. */
    @Test
    public void myOrdersByStatus() {
        loginNormal();
        // No order is unpaid yet, so the wait-pay tab shows the empty state with its 去逛逛 button.
        MineOrderActivity empty = openOrders(R.id.llWaitPay);
        waitFor(() -> page(empty, 1) != null && page(empty, 1).getView().findViewById(R.id.btnGo).isShown());
        assertTrue(allText(page(empty, 1).getView()).contains("暂无订单"));
        tap(page(empty, 1).getView().findViewById(R.id.btnGo)); // 去逛逛
        started(empty, MainActivity.class);

        // Goods of SKU 1011 make one unpaid order, the only row the wait-pay tab should list.
        String unpaid = newOrder(1011);
        MineOrderActivity a = openOrders(R.id.llWaitPay);
        // The entry must open the pager on tab 1 and select that tab in the strip, not only load
        // its page.
        waitFor(() -> a.viewPager.getCurrentItem() == 1 && a.tabLayout.getChildAt(1).isSelected() && shown(a, 1).size() == 1);
        assertEquals(unpaid, shown(a, 1).get(0));
        View r = row(a, 1, unpaid);
        assertEquals("待付款", text(r, R.id.tvOrderStatus));
        assertTrue(allText(r).contains("东北珍珠米"));

        tap(a.tabLayout.getChildAt(2));
        waitFor(() -> a.viewPager.getCurrentItem() == 2 && shown(a, 2).size() == 1);
        assertEquals(seedShipped, shown(a, 2).get(0));
        tap(a.tabLayout.getChildAt(3));
        waitFor(() -> a.viewPager.getCurrentItem() == 3 && shown(a, 3).size() == 1);
        assertEquals(seedDone, shown(a, 3).get(0));
        tap(a.tabLayout.getChildAt(0));
        // All orders: the new unpaid one plus the two seed orders make 3.
        waitFor(() -> a.viewPager.getCurrentItem() == 0 && shown(a, 0).size() == 3);

        // Each remaining entry opens its own tab index: 2 wait receive, 3 done, 0 all.
        assertEquals(2, openOrders(R.id.llWaitReceive).viewPager.getCurrentItem());
        assertEquals(3, openOrders(R.id.llWaitFinish).viewPager.getCurrentItem());
        assertEquals(0, openOrders(R.id.llLookMoreOrder).viewPager.getCurrentItem());
    }

    /** Pay, cancel with a reason, confirm receipt and delete from the list; it reloads each time. */
    @Test
    public void actOnOrdersFromTheList() {
        loginNormal();
        String unpaid = newOrder(1011);
        MineOrderActivity a = openOrders(R.id.llLookMoreOrder);

        // Paying starts the payment screen with a PayMentBean carrying this order number.
        tap(rowOf(a, unpaid).findViewById(R.id.tvPay)); // 去支付
        assertEquals(unpaid, ((PayMentBean) started(a, ActivityPayment.class).getSerializableExtra("data")).orderSn);

        // Cancelling asks for confirmation first, then opens a reason window.
        tap(rowOf(a, unpaid).findViewById(R.id.tvCancelOrder)); // 取消订单
        confirm("确定取消该订单吗？");
        waitFor(() -> a.cancelOrder.isShow());
        assertTrue(allText(a.cancelOrder).contains("地址信息填写错误"));
        pickReason(a.cancelOrder, 1);
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The server must hold the new status, not only the screen.
        assertEquals("已取消", status(unpaid));
        waitFor(() -> allText(rowOf(a, unpaid)).contains("已取消"));

        // A shipped order's main button reads 确认收货; once received it becomes 再次购买.
        assertEquals("确认收货", text(rowOf(a, seedShipped), R.id.tvPay));
        tap(rowOf(a, seedShipped).findViewById(R.id.tvPay));
        confirm("是否确定收货？");
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已完成", status(seedShipped));
        waitFor(() -> "再次购买".equals(text(rowOf(a, seedShipped), R.id.tvPay)));

        // Deleting is offered on a completed order.
        tap(rowOf(a, seedDone).findViewById(R.id.ivDelete)); // 删除
        confirm("是否确定删除？");
        waitFor(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, order(seedDone));
        // Two remain: the cancelled order and the now completed seedShipped.
        waitFor(() -> !shown(a, 0).contains(seedDone) && shown(a, 0).size() == 2);
    }

    /** After a load-more: the reload after an action replaces the list, it does not add page 1 again. */
    @Test
    public void actionAfterLoadMoreReloadsTheList() {
        loginNormal();
        // Eleven unpaid orders fill one page of 10 rows, so an eleventh row appears only after a
        // load-more.
        for (int i = 0; i < 11; i++) newOrder(1011);
        MineOrderActivity a = openOrders(R.id.llWaitPay);
        waitFor(() -> shown(a, 1).size() == 10);
        View refresh = page(a, 1).getView().findViewById(R.id.hbase_refresh_layout);
        // A 100 ms upward swipe from y 600 to y 100 on the refresh layout triggers loading the
        // next page.
        long t = android.os.SystemClock.uptimeMillis(); // swipe up at the end of the list
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> shown(a, 1).size() == 11);

        String cancelled = shown(a, 1).get(0);
        tap(row(a, 1, cancelled).findViewById(R.id.tvCancelOrder));
        confirm("确定取消该订单吗？");
        waitFor(() -> a.cancelOrder.isShow());
        pickReason(a.cancelOrder, 0);
        // The cancel reload must replace the list: 11 minus the cancelled one leaves exactly 10,
        // while appending page 1 again would give more.
        waitFor(() -> shown(a, 1).size() != 11);
        assertEquals(10, shown(a, 1).size());
        assertTrue(!shown(a, 1).contains(cancelled));
    }

    /** A card opens the detail (goods, address, amounts, status); copy the number; refund from it. */
    @Test
    public void orderDetail() {
        loginNormal();
        MineOrderActivity a = openOrders(R.id.llLookMoreOrder);
        // Tapping anywhere on the row opens the order detail.
        tap(rowOf(a, seedDone));
        OrderDetailActivity d = follow(a, OrderDetailActivity.class);
        waitFor(() -> seedDone.equals(d.tvOrderSn.getText().toString()));
        JsonObject o = order(seedDone);
        assertEquals("已完成", d.tvOrderStatus.getText().toString());
        assertEquals("张三", d.tvName.getText().toString());
        assertEquals("13800000001", d.tvPhone.getText().toString());
        assertEquals("浙江省杭州市西湖区文三路100号", d.tvAddress.getText().toString());
        // Amounts must match the server's strings exactly, with no reformatting.
        assertEquals(o.get("payableAmount").getAsString(), d.tvPayableAmount.getText().toString());
        assertEquals(o.get("goodsAmount").getAsString(), d.tvAllPrice.getText().toString());
        assertEquals("支付宝支付", d.tvPayWay.getText().toString());
        // The completed seed order has two goods lines, each with its own 申请售后 button.
        assertEquals(2, d.llContainer.getChildCount());
        String goods = allText(d.llContainer);
        assertTrue(goods, goods.contains("东北珍珠米") && goods.contains("临安手剥山核桃") && goods.contains("申请售后"));

        tap(d.tvCopy);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(seedDone, cm.getPrimaryClip().getItemAt(0).getText().toString());

        // a paid order the warehouse has not shipped offers a refund, with the refund reasons
        String paid = newOrder(1051);
        PaidOrders.notShipped(server, paid);
        // The detail is built straight from an orderSn extra, without going through the list.
        OrderDetailActivity p = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderSn", paid)).setup().get();
        waitFor(() -> "待发货".equals(p.tvOrderStatus.getText().toString()));
        assertEquals("申请退款", p.tvCancel.getText().toString());
        // For a paid but unshipped order the cancel button becomes 申请退款 and the pay button is
        // hidden.
        assertEquals(View.GONE, p.tvPay.getVisibility());
        tap(p.tvCancel);
        confirm("确定取消该订单吗？");
        waitFor(() -> p.cancelOrder.isShow());
        assertTrue(allText(p.cancelOrder).contains("未按约定时间发货"));
        pickReason(p.cancelOrder, 0);
        waitFor(() -> "已退款".equals(p.tvOrderStatus.getText().toString()));
        assertEquals("已退款", status(paid));
        waitFor(() -> allText(rowOf(a, paid)).contains("已退款")); // the list heard EventUpdateOrderStatus
    }

    /** 查看物流 on a shipped order shows its package with the tracking steps and number. */
    @Test
    public void trackShipment() {
        loginNormal();
        MineOrderActivity a = openOrders(R.id.llWaitReceive);
        waitFor(() -> row(a, 2, seedShipped) != null);
        View r = row(a, 2, seedShipped);
        // On a shipped row the second button reads 查看物流 rather than 取消订单.
        assertEquals("查看物流", text(r, R.id.tvCancelOrder));
        tap(r.findViewById(R.id.tvCancelOrder));
        OrderTraceActivity t = follow(a, OrderTraceActivity.class);
        // Waits for one package page whose fragment has its view, since the pager adapter fills
        // after the track call.
        waitFor(() -> t.mAdapter.getCount() == 1 && t.mAdapter.getCurrentFragment() != null
                && t.mAdapter.getCurrentFragment().getView() != null);
        assertEquals("包裹一", t.mAdapter.getPageTitle(0));
        View page = t.mAdapter.getCurrentFragment().getView();
        // The first package of the server's track answer is the reference for the tracking number
        // and the steps.
        JsonObject pack = api("GET", "/api/order/member/track/" + seedShipped).getAsJsonObject().getAsJsonArray("subList").get(0).getAsJsonObject();
        assertEquals(pack.get("shippingNumber").getAsString(), text(page, R.id.tvTraceSign));
        assertEquals("运输中", text(page, R.id.tvTraceStatus));
        RecyclerView steps = page.findViewById(R.id.rlTraceRv);
        JsonArray logs = pack.getAsJsonArray("logTraces");
        // More than one step keeps the count check from passing with a single row.
        assertTrue(logs.size() > 1);
        assertEquals(logs.size(), steps.getAdapter().getItemCount());
        waitFor(() -> steps.getChildCount() > 0);
        assertTrue(allText(steps).contains(logs.get(0).getAsJsonObject().get("context").getAsString()));
        assertTrue(allText(page.findViewById(R.id.llContainer)).contains("赣南脐橙"));
    }

    /** From the detail's 申请售后: reason, description, a photo from the picker, submit. */
    @Test
    public void applyForAfterSale() throws Exception {
        loginNormal();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderSn", seedDone)).setup().get();
        waitFor(() -> d.llContainer.getChildCount() == 2);
        View line = d.llContainer.getChildAt(0);
        tap(line.findViewById(R.id.tvAfterSale));
        ApplySaleActivity s = follow(d, ApplySaleActivity.class);
        // count is the quantity bought; 1 means the goods line has loaded.
        waitFor(() -> s.count == 1);
        assertEquals("东北珍珠米", s.tvTitle.getText().toString());
        assertEquals("最多退货数量为1件", s.tvMaxNum.getText().toString());
        // Tapping up leaves 1, since the return count cannot exceed what was bought.
        tap(s.tvNumUp); // no more than was bought
        assertEquals("1", s.tvGoodNum.getText().toString());
        // The refund amount shown now must appear in the submitted consult as "￥" plus this text.
        String refund = s.tvRefundPrice.getText().toString();

        // Submitting without a reason is refused with a toast.
        tap(s.findViewById(R.id.btnSubmit));
        waitFor(() -> "请选择退款原因".equals(ShadowToast.getTextOfLatestToast()));
        tap(s.findViewById(R.id.rlCancelWrapper));
        waitFor(() -> s.cancelOrder.isShow());
        // Reason position 2 is 商品质量问题.
        pickReason(s.cancelOrder, 2);
        assertEquals("商品质量问题", s.tvReasonName.getText().toString());
        s.tvInput.setText("米里有虫");
        // The counter shows characters used out of 200: the four characters of 米里有虫 give "4/200".
        assertEquals("4/200", s.tvTxtNum.getText().toString());

        // the add tile opens the photo dialog; the album goes to the system picker
        RecyclerView grid = s.rvTakePhoto;
        // At first the grid holds only the add tile.
        waitFor(() -> grid.getChildCount() == 1);
        tap(grid.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.btn_pick_photo));
        // The album button asks for a result with ACTION_GET_CONTENT; the test answers it with a
        // file URI.
        Intent pick = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 64 by 48 PNG written to the cache directory stands in as the picked photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bad-rice.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(s).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> s.mAdapter.getData().size() == 2); // the photo and the add tile

        tap(s.findViewById(R.id.btnSubmit));
        // A successful submit finishes the activity.
        waitFor(s::isFinishing);
        JsonObject l = order(seedDone).getAsJsonArray("goodsList").get(0).getAsJsonObject();
        // serviceStatus 2 on the goods line marks it as in after-sale.
        assertEquals(2, l.get("serviceStatus").getAsInt());
        JsonObject sale = api("GET", "/api/order/member/service/process/" + l.get("serviceSn").getAsString()).getAsJsonObject();
        String applied = sale.getAsJsonArray("consults").toString();
        assertTrue(applied, applied.contains("商品质量问题") && applied.contains("米里有虫") && applied.contains("￥" + refund));
        // The second consult carries the uploaded image.
        JsonArray images = sale.getAsJsonArray("consults").get(1).getAsJsonObject().getAsJsonArray("images");
        assertEquals(1, images.size());
    }

    /** An application without photos is sent as well. */
    @Test
    public void applyForAfterSaleWithoutPhotos() {
        loginNormal();
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderSn", seedDone)).setup().get();
        waitFor(() -> d.llContainer.getChildCount() == 2);
        tap(d.llContainer.getChildAt(0).findViewById(R.id.tvAfterSale));
        ApplySaleActivity s = follow(d, ApplySaleActivity.class);
        waitFor(() -> s.count == 1);
        tap(s.findViewById(R.id.rlCancelWrapper));
        waitFor(() -> s.cancelOrder.isShow());
        pickReason(s.cancelOrder, 2);
        s.tvInput.setText("米里有虫");
        tap(s.findViewById(R.id.btnSubmit));
        waitFor(s::isFinishing);
        assertEquals(2, order(seedDone).getAsJsonArray("goodsList").get(0).getAsJsonObject().get("serviceStatus").getAsInt());
    }

    /** 查看进度 on an order in after-sale shows the steps, the goods and the consult history. */
    @Test
    public void afterSaleProgress() {
        loginNormal();
        // The application is made through the API, so the completed order shows 查看进度 on its row.
        String serviceSn = applyThroughApi(seedDone);
        MineOrderActivity a = openOrders(R.id.llWaitFinish);
        waitFor(() -> row(a, 3, seedDone) != null);
        assertEquals("查看进度", text(row(a, 3, seedDone), R.id.tvPay));
        tap(row(a, 3, seedDone).findViewById(R.id.tvPay));
        AfterSaleActivity s = follow(a, AfterSaleActivity.class);
        assertEquals(serviceSn, s.getIntent().getStringExtra("serviceSn"));
        waitFor(() -> s.tvTitle.getText().length() > 0);
        assertEquals("东北珍珠米", s.tvTitle.getText().toString());
        assertEquals("审核通过", s.tvCheck.getText().toString());
        assertEquals(0xFF68C804, s.tvCheck.getCurrentTextColor()); // reached
        assertEquals(0xFFB5B5B5, s.tvReSend.getCurrentTextColor()); // not yet
        assertTrue(s.tvProcessInfoDes.getText().toString().startsWith("请将商品寄回"));
        assertEquals("联系客服", s.tvProcessInfoAction.getText().toString());
        // Two consult entries are expected: the buyer's application and the line with its reason.
        waitFor(() -> s.rlConsuls.getChildCount() == 2);
        String history = allText(s.rlConsuls);
        assertTrue(history, history.contains("买家发起售后申请") && history.contains("售后原因: 商品质量问题"));
    }

    /** The Mine page's after-sale entry lists the services; 查看进度 opens one. */
    @Test
    public void myAfterSaleOrders() {
        loginNormal();
        String serviceSn = applyThroughApi(seedDone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_content_my));
        // Lets the Mine tab's views settle before its after-sale entry is tapped.
        waitFor(() -> true);
        tap(main.findViewById(R.id.llRefund));
        AfterSaleListActivity l = follow(main, AfterSaleListActivity.class);
        RecyclerView list = l.findViewById(R.id.hbase_recycler_view);
        // The single service made above is the list's only row.
        waitFor(() -> list.getChildCount() == 1);
        View r = list.getChildAt(0);
        assertEquals("审核通过", text(r, R.id.tvOrderStatus));
        assertEquals("东北珍珠米", text(r, R.id.tvTitle));
        tap(r.findViewById(R.id.tvSaleProgress));
        assertEquals(serviceSn, started(l, AfterSaleActivity.class).getStringExtra("serviceSn"));
    }

    /** 再次购买 on a completed order opens the confirmation with that order's goods. */
    @Test
    public void buyAgain() {
        loginNormal();
        MineOrderActivity a = openOrders(R.id.llWaitFinish);
        waitFor(() -> row(a, 3, seedDone) != null);
        assertEquals("再次购买", text(row(a, 3, seedDone), R.id.tvPay));
        tap(row(a, 3, seedDone).findViewById(R.id.tvPay));
        Intent i = started(a, ActivitySubmitOrder.class);
        // Buy again sends every goods line of the order, each with count 1.
        assertEquals("[{\"skuId\":1011,\"count\":1},{\"skuId\":1111,\"count\":1}]", i.getStringExtra("data"));
        ActivitySubmitOrder c = Robolectric.buildActivity(ActivitySubmitOrder.class, i).setup().get();
        View root = c.findViewById(R.id.fso_recyclerView);
        waitFor(() -> allText(root).contains("临安手剥山核桃"));
        assertTrue(allText(root).contains("东北珍珠米"));
    }

    // ---- rules ----

    /** Which actions each status offers on the list, and the tab each status falls in. */
    @Test
    public void statusActionsAndTabs() {
        loginNormal();
        String unpaid = newOrder(1011);
        String paid = newOrder(1051);
        // One order each, in a state no seed order covers: paid but unshipped, and cancelled
        // through the ORDER_CANCELED action with reason 101.
        PaidOrders.notShipped(server, paid);
        String closed = newOrder(1111);
        api("GET", "/api/order/member/action/ORDER_CANCELED/" + closed + "?reason=101");
        MineOrderActivity a = openOrders(R.id.llLookMoreOrder);
        // Each entry is order number, status text, main button text, then second button text, or
        // null when that button is hidden.
        String[][] expect = {
                {unpaid, "待付款", "去支付", "取消订单"},
                {paid, "待发货", "申请退款", null},
                {seedShipped, "待收货", "确认收货", "查看物流"},
                {seedDone, "已完成", "再次购买", "查看物流"},
                {closed, "已取消", "再次购买", null}};
        for (String[] e : expect) {
            View r = rowOf(a, e[0]);
            // Statuses starting with 已 are final: the status moves to tvOrderStatusDel and the
            // delete icon is shown.
            boolean removable = e[1].startsWith("已");
            assertEquals(e[1], text(r, removable ? R.id.tvOrderStatusDel : R.id.tvOrderStatus));
            assertEquals(removable, r.findViewById(R.id.ivDelete).isShown()); // 删除
            assertEquals(e[2], text(r, R.id.tvPay));
            TextView second = r.findViewById(R.id.tvCancelOrder);
            assertEquals(e[3] == null ? View.GONE : View.VISIBLE, second.getVisibility());
            if (e[3] != null) assertEquals(e[3], second.getText().toString());
        }
        // The all tab lists all five orders.
        assertEquals(5, shown(a, 0).size());
        // Orders expected per tab; index 0 is unused. The cancelled order falls in no tab from 1
        // to 3, and tab 1 keeps only the unpaid one.
        String[][] tabs = {{}, {unpaid}, {paid, seedShipped}, {seedDone}};
        for (int tab = 1; tab <= 3; tab++) {
            tap(a.tabLayout.getChildAt(tab));
            // A final copy of tab for use inside the lambda.
            int t = tab;
            waitFor(() -> a.viewPager.getCurrentItem() == t && page(a, t) != null && shown(a, t).size() == tabs[t].length);
            for (String sn : tabs[t]) assertTrue(shown(a, t).contains(sn));
        }

        // an order in after-sale shows its progress first
        applyThroughApi(seedDone);
        tap(a.tabLayout.getChildAt(0));
        // The event makes the list reload. After it the completed order's main button is 查看进度 and
        // 再次购买 moves to the second button.
        EventBus.getDefault().post(new EventUpdateOrderStatus());
        waitFor(() -> row(a, 0, seedDone) != null && "查看进度".equals(text(row(a, 0, seedDone), R.id.tvPay)));
        assertEquals("再次购买", text(row(a, 0, seedDone), R.id.tvCancelOrder));
    }
}
