/*
 * Checks the cart tab of MainActivity and the full-screen ActivityShopCart against the server's
 * cart for NORMAL_USER and SHOP_USER. Rows are read through the RecyclerView and, where object
 * identity matters, through the adapter's private list. openCartTab stores the activity controller
 * that later steps use to read started screens and to cycle the lifecycle, which makes the cart
 * reload. After each edit, serverCart condenses the server's cart into a short string for
 * comparison. The last test builds AdapterShopCart on its own from JSON parsed by Gson, with no
 * screen and no server.
 */
package com.melsaria.gxs.mvp.ui.shopcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.home.FragmentHome;
import com.melsaria.gxs.mvp.ui.order.ActivitySubmitOrder;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.shopcart.adapter.AdapterShopCart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The cart tab (view, edit, check out) against the back-end stand-in. */
@Config(qualifiers = "h1200dp")
public class ShopCartTest extends ServerTestBase {

    /**
     * Set by openCartTab; a test that reads started screens or restarts the activity must open the
     * tab first.
     */
    private ActivityController<MainActivity> controller;

    /** The app's shell with the cart tab open. */
    private View openCartTab() {
        // Opening the tab is a click followed by idle so the fragment switch runs. The window's
        // root view is returned so that both the list and the bottom bar can be found by id.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_content_shopping_cart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.fsc_recyclerView).getRootView();
    }

    private static RecyclerView list(View root) {
        // The list sits inside the fsc_recyclerView container under the id recyclerView.
        return root.findViewById(R.id.fsc_recyclerView).findViewById(R.id.recyclerView);
    }

    /** The views of the cart's row at a position. */
    private static View row(View root, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // method then throws. The tall h1200dp configuration gives the list room for the rows
        // these tests read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame: the list lays out
        return list(root).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cart lines the list shows; a reload from the server brings new ones. */
    private static List<?> entries(View root) {
        try {
            // Reads the adapter's private mAllCartsEntities by reflection and returns that list
            // itself. The delete step copies it to tell a reload, which brings new entry objects,
            // apart from a local removal.
            java.lang.reflect.Field f = AdapterShopCart.class.getDeclaredField("mAllCartsEntities");
            f.setAccessible(true);
            return (List<?>) f.get(list(root).getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks the positive or negative button of the confirmation dialog on screen. */
    static void answer(String message, boolean positive) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof AlertDialog && d.isShowing());
        assertEquals(message, text(d.findViewById(R.id.text_msg).getRootView(), R.id.text_msg));
        d.findViewById(positive ? R.id.btn_confirm : R.id.btn_cancel).performClick();
    }

    /** The user's cart lines on the server: skuId -> num, valid ones first. */
    private String serverCart() {
        // For example two apples (1061), one rice (1001) and an invalid 1141 give "1061x2 1001x1
        // invalid:1141". Each valid line is written as skuId x num, group by group, then invalid
        // lines by skuId only; an empty cart gives "".
        JsonObject cart = api("POST", "/api/social/shopcarList").getAsJsonObject();
        StringBuilder sb = new StringBuilder();
        for (JsonElement g : cart.getAsJsonArray("validGoods")) {
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("carts")) {
                sb.append(c.getAsJsonObject().get("skuId").getAsInt()).append('x').append(c.getAsJsonObject().get("num").getAsInt()).append(' ');
            }
        }
        for (JsonElement c : cart.getAsJsonObject("invalidGoods").getAsJsonArray("carts")) {
            sb.append("invalid:").append(c.getAsJsonObject().get("skuId").getAsInt()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void cartShowsGroupsInvalidSectionAndTotal() {
        login(NORMAL_USER);
        View root = openCartTab();
        // The bottom bar becomes visible once the cart has loaded, so it serves as the wait
        // condition.
        waitFor(() -> root.findViewById(R.id.fsc_bottom).getVisibility() == View.VISIBLE);
        // Three items: two valid lines plus a single row for the whole invalid section.
        assertEquals(3, list(root).getAdapter().getItemCount());
        assertEquals("烟台红富士苹果", text(row(root, 0), R.id.asc_product));
        assertEquals("2", text(row(root, 0), R.id.asc_number));
        assertEquals("五常稻花香大米", text(row(root, 1), R.id.asc_product));
        assertEquals("失效宝贝1件", text(row(root, 2), R.id.asci_number));
        // The total covers the selected valid lines: 2 × 39.90 for the apples plus 59.90 for the
        // rice makes 139.70, and the checkout count 3 is the sum of the quantities.
        assertEquals("¥139.70", text(root, R.id.fsc_total));
        assertEquals("去结算（3）", text(root, R.id.fsc_submit));
        assertEquals("编辑", text(root, R.id.fsc_title_content));
        // The earnings row is hidden for this user; it shows in SHOP_USER's cart.
        assertEquals(View.GONE, root.findViewById(R.id.fsc_sy).getVisibility());
        row(root, 0).findViewById(R.id.asc_shop_img).performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the good's id as a string and the line's skuId as an int.
        assertEquals("7", detail.getStringExtra("goodId"));
        assertEquals(1061, detail.getIntExtra("skuId", 0)); // the cart line's spec

        // full screen, as the good detail opens it: the same cart with a back button
        ActivityShopCart full = Robolectric.buildActivity(ActivityShopCart.class).setup().get();
        View page = full.findViewById(R.id.asc_content);
        waitFor(() -> page.findViewById(R.id.fsc_bottom).getVisibility() == View.VISIBLE);
        assertEquals("去结算（3）", text(page, R.id.fsc_submit));
        page.findViewById(R.id.fsc_back).performClick();
        assertTrue(full.isFinishing());
    }

    @Test
    public void loggedOutPromptsLoginThenShopUserSeesEmptyCartAndEarnings() {
        View root = openCartTab();
        // Logged out, the tab shows the login prompt and hides the bottom bar; the prompt's button
        // starts ActivityLogin.
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_login).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fsc_bottom).getVisibility());
        root.findViewById(R.id.fsc_login).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        login(SHOP_USER);
        // Logging in does not refresh the open tab; running the activity through stop and restart
        // makes it load the cart again.
        controller.pause().stop().restart().start().resume();
        // A single item holding ansc_shop is the empty-cart row; its button switches the shell to
        // the home fragment in fl_content.
        waitFor(() -> list(root).getAdapter().getItemCount() == 1 && row(root, 0).findViewById(R.id.ansc_shop) != null);
        assertEquals(View.GONE, root.findViewById(R.id.no_login).getVisibility());
        row(root, 0).findViewById(R.id.ansc_shop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Several fragments share fl_content, and the one on screen is the one not hidden.
            if (f.getId() == R.id.fl_content && !f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof FragmentHome);

        // a shop owner's cart shows the earnings row
        api("POST", "/api/social/shopcar", "skuId", "1001", "count", "1");
        controller.get().findViewById(R.id.tab_content_shopping_cart).performClick();
        controller.pause().stop().restart().start().resume();
        waitFor(() -> root.findViewById(R.id.fsc_bottom).getVisibility() == View.VISIBLE);
        // A shop user's cart shows the earnings row.
        assertEquals(View.VISIBLE, root.findViewById(R.id.fsc_sy).getVisibility());
        assertEquals("去结算（1）", text(root, R.id.fsc_submit));
    }

    @Test
    public void editCartQuantitySelectionDeleteFollowAndClearInvalid() {
        login(NORMAL_USER);
        View root = openCartTab();
        waitFor(() -> root.findViewById(R.id.fsc_bottom).getVisibility() == View.VISIBLE);
        // The starting cart on the server for NORMAL_USER, in serverCart's format.
        assertEquals("1061x2 1001x1 invalid:1141", serverCart());

        // quantity + and - reach the server, the total follows
        row(root, 1).findViewById(R.id.asc_add).performClick();
        waitFor(() -> "2".equals(text(row(root, 1), R.id.asc_number)));
        assertEquals("1061x2 1001x2 invalid:1141", serverCart());
        assertEquals("¥199.60", text(root, R.id.fsc_total));
        assertEquals("去结算（4）", text(root, R.id.fsc_submit));
        // Row 0, the apple, goes from 2 to 1.
        row(root, 0).findViewById(R.id.asc_reduce).performClick();
        waitFor(() -> "1".equals(text(row(root, 0), R.id.asc_number)));
        assertEquals("1061x1 1001x2 invalid:1141", serverCart());

        // select one / select all
        row(root, 1).findViewById(R.id.asc_select).performClick();
        assertEquals("¥39.90", text(root, R.id.fsc_total));
        assertEquals("去结算（1）", text(root, R.id.fsc_submit));
        root.findViewById(R.id.asc_select_ll).performClick();
        assertEquals("去结算（3）", text(root, R.id.fsc_submit));

        // edit mode: move the apple to favourites
        root.findViewById(R.id.fsc_title_edit).performClick();
        assertEquals("完成", text(root, R.id.fsc_title_content));
        assertEquals(View.VISIBLE, root.findViewById(R.id.fsc_edit).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fsc_complete).getVisibility());
        // Everything is selected, so tapping the rice deselects it and only the apple is moved to
        // favourites.
        row(root, 1).findViewById(R.id.asc_select).performClick();
        root.findViewById(R.id.fsc_follow).performClick();
        // The follow removes the apple from the cart on the server, and the reloaded list has two
        // items: the rice and the invalid section.
        waitFor(() -> list(root).getAdapter().getItemCount() == 2);
        assertEquals("1001x2 invalid:1141", serverCart());
        assertTrue(api("GET", "/api/social/collections").getAsJsonObject().toString().contains("烟台红富士苹果"));

        // delete the rice, after the confirmation: removed at once, then the list is loaded again
        List<?> shown = new ArrayList<>(entries(root));
        root.findViewById(R.id.fsc_delete_cart).performClick();
        answer("是否确认删除？", true);
        // One item holding asci_number means only the invalid section is left.
        waitFor(() -> list(root).getAdapter().getItemCount() == 1 && row(root, 0).findViewById(R.id.asci_number) != null
                && !shown.contains(entries(root).get(0)));
        assertEquals("invalid:1141", serverCart());

        // clear the invalid goods: cancel keeps them, confirm clears them
        row(root, 0).findViewById(R.id.asci_shopcarFail).performClick();
        answer("确定清空失效宝贝吗？", false);
        row(root, 0).findViewById(R.id.asci_shopcarFail).performClick();
        answer("确定清空失效宝贝吗？", true);
        waitFor(() -> row(root, 0).findViewById(R.id.ansc_shop) != null);
        assertEquals("", serverCart());
    }

    @Test
    public void checkoutSendsSelectedGoodsToOrderConfirmation() {
        login(NORMAL_USER);
        View root = openCartTab();
        waitFor(() -> root.findViewById(R.id.fsc_bottom).getVisibility() == View.VISIBLE);
        // All lines start selected, so select all clears them, and checkout then only warns.
        root.findViewById(R.id.asc_select_ll).performClick();
        root.findViewById(R.id.fsc_submit).performClick();
        assertEquals("请选中商品", ShadowToast.getTextOfLatestToast());

        // Selecting just the rice sends one line, skuId 1001 with count 1, as JSON in data, with
        // cart as the source.
        row(root, 1).findViewById(R.id.asc_select).performClick();
        root.findViewById(R.id.fsc_submit).performClick();
        waitFor(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ActivitySubmitOrder.class.getName(), next.getComponent().getClassName());
        assertEquals("[{\"skuId\":1001,\"count\":1}]", next.getStringExtra("data"));
        assertEquals("cart", next.getStringExtra("source"));
    }

    /** The rules the cart rests on: new rows start selected, totals count selected valid rows only. */
    @Test
    public void selectionAndTotalRules() {
        // Two valid lines (2 × 9.9 and 1 × 5.0) in one group plus one invalid line, parsed into
        // the same entity type the app loads.
        String json = "{\"validGoods\":[{\"brandName\":\"A\",\"carts\":[{\"skuId\":1,\"num\":2,\"price\":9.9,\"inventory\":5},"
                + "{\"skuId\":2,\"num\":1,\"price\":5.0,\"inventory\":5}]}],"
                + "\"invalidGoods\":{\"brandName\":\"失效宝贝\",\"carts\":[{\"skuId\":3,\"num\":1,\"price\":100}]}}";
        GoodCartEntity cart = new Gson().fromJson(json, GoodCartEntity.class);
        AdapterShopCart adapter = new AdapterShopCart(RuntimeEnvironment.getApplication());
        List<Boolean> have = new ArrayList<>();
        // Only isHaveCart records anything; the other callbacks are left empty.
        adapter.setOnShopCartInterface(new AdapterShopCart.OnShopCartInterface() {
            public void updateNum(GoodCartEntity.ValidGoodsEntity.CartsEntity e, int n, AdapterShopCart.OnNumResultInterface r) { }
            public void isHaveCart(boolean isHave) { have.add(isHave); }
            public void goShop() { }
            public void shopCarFail() { }
            public void selectCart() { }
        });
        adapter.setValidGoodsCart(cart.getValidGoods());
        adapter.setInvalidGoodsCart(cart.getInvalidGoods());
        // Two valid rows and one invalid-section row, the last of view type 2. Both valid lines
        // start selected, and the adapter reports having a cart.
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(2));
        assertEquals(2, adapter.getSelectEntity().size());
        assertTrue(adapter.getSelectAll());
        assertTrue(have.get(0));

        // getSelectEntity hands back the entries themselves: deselecting one here clears
        // select-all, and setSelectAll(false) and setSelectAll(true) empty and refill the
        // selection.
        adapter.getSelectEntity().get(1).setSelect(false);
        assertFalse(adapter.getSelectAll());
        adapter.setSelectAll(false);
        assertEquals(0, adapter.getSelectEntity().size());
        adapter.setSelectAll(true);
        assertEquals(2, adapter.getSelectEntity().size());

        // cleanShopFail drops the invalid-section row.
        adapter.cleanShopFail();
        assertEquals(2, adapter.getItemCount());
        // With both lists null, one row remains, of view type 3: the empty-cart row.
        adapter.setValidGoodsCart(null);
        adapter.setInvalidGoodsCart(null);
        assertEquals(1, adapter.getItemCount());
        assertEquals(3, adapter.getItemViewType(0));
    }
}
