/*
 * Drives the address screens against the test server: each test logs in, opens the address list,
 * add screen or area picker, acts on rows, and checks both what the screens show and what the
 * server's address search returns. pickArea walks the three area lists in order, waiting for each
 * level's list to hold the wanted name before tapping it, since a level fills only after the level
 * above is picked. The order tests register an OrderScreen on the default EventBus before opening
 * the list with the SUBMIT_ORDER source, so the address a row tap sends lands in its field.
 * Expected counts rely on the logged-in user starting with one saved address.
 */
package com.melsaria.gxs.mvp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.event.EventAddressList;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.melsaria.gxs.mvp.model.entity.user.AreaIntent;
import com.melsaria.gxs.mvp.ui.register.AccountTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;


/** The address list, add with the area picker, edit, set default, delete, pick one for an order. */
public class AddressTest extends AccountTestBase {

    /**
     * Reads the addresses back from the server, so assertions check what was saved and not only
     * what the list displays.
     */
    private JsonArray serverAddresses() {
        return api("GET", "/api/user/address/search").getAsJsonArray();
    }

    /**
     * The intent may be null for the plain list; with the SUBMIT_ORDER source a row tap picks the
     * address instead. Row 0 is read before the controller is returned, so callers act on a list
     * that already has its first row.
     */
    private ActivityController<AddressListActivity> openList(Intent intent) {
        ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class, intent).setup();
        row(list.get().findViewById(R.id.rvList), 0);
        return list;
    }

    /** Picks province, city and district by the names shown, as the user taps them. */
    private void pickArea(AreaSelectActivity area, String... names) {
        // Index in this array is the level: 0 province, 1 city, 2 district, matching the order of
        // names, which must hold at least three entries.
        int[] lists = {R.id.rvAreaProvince, R.id.rvAreaCity, R.id.rvAreaDistrict};
        for (int level = 0; level < 3; level++) {
            RecyclerView list = area.findViewById(lists[level]);
            String name = names[level];
            // Each level's list is filled only after the level above is tapped, so a tap before
            // the name appears would find index -1.
            waitFor(() -> indexOf(list, name) >= 0);
            row(list, indexOf(list, name)).performClick();
        }
    }

    private int indexOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Assumes the adapter is a BaseQuickAdapter of AreaEntity items; any other adapter
            // makes this cast fail. Matching is by exact name, first hit wins.
            if (name.equals(((AreaEntity) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i)).getName())) {
                return i;
            }
        }
        // -1 means not loaded yet, which the waitFor in pickArea keeps retrying on.
        return -1;
    }

    @Test
    public void addWithAreaPicker() {
        login(NORMAL_USER);
        ActivityController<AddressListActivity> controller = openList(null);
        AddressListActivity list = controller.get();
        list.findViewById(R.id.btnAddAddress).performClick();
        AddressAddActivity add = next(AddressAddActivity.class);
        type(add, R.id.etName, "李四");
        type(add, R.id.etPhone, "13500000005");
        type(add, R.id.etAddress, "文三路90号");
        // The phone is typed before this tap because the add screen will not open the picker
        // without an 11-digit phone (areaPickingOrder checks the toast).
        add.findViewById(R.id.rlChooseLocate).performClick();
        AreaSelectActivity area = next(AreaSelectActivity.class);
        pickArea(area, "浙江省", "杭州市", "西湖区");
        // The picker closes itself after the district tap; answer then hands its result to the add
        // screen.
        assertTrue(area.isFinishing());
        answer(add, area);
        // The three picked names are joined with no separator.
        assertEquals("浙江省杭州市西湖区", ((TextView) add.findViewById(R.id.tvLocate)).getText().toString());
        add.findViewById(R.id.btnSure).performClick();
        waitFor(add::isFinishing);

        JsonArray saved = serverAddresses();
        assertEquals(2, saved.size());
        // The new, non-default address comes after the existing one, at index 1.
        JsonObject added = saved.get(1).getAsJsonObject();
        assertEquals("李四", added.get("consignee").getAsString());
        // Checks that the picked district's id, not just its name, reached the server.
        assertEquals(330106, added.get("districtId").getAsInt());
        // Cycling the controller makes the list come back to the front; the test relies on it
        // reloading then, so row 1 shows the new address.
        controller.pause().stop().restart().resume();
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertEquals("李四", ((TextView) row(rows, 1).findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void editSetDefaultAndDelete() {
        login(NORMAL_USER);
        // A second, non-default address is saved through the API first, so the list opens with the
        // existing default at row 0 and this one at row 1.
        api("POST", "/api/user/address/saveAndUpdate", "addressId", "", "consignee", "王五", "consigneeMobil", "13500000006",
                "address", "南京路1号", "provinceId", "310000", "cityId", "310100", "districtId", "310101", "isDefault", "0");
        AddressListActivity list = openList(null).get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Kept to check server order later, after row positions have changed.
        long otherId = serverAddresses().get(1).getAsJsonObject().get("addressId").getAsLong();

        row(rows, 1).findViewById(R.id.llEditWrapper).performClick();
        AddressAddActivity edit = next(AddressAddActivity.class);
        // The edit screen opens filled with the row's current values.
        assertEquals("王五", ((TextView) edit.findViewById(R.id.etName)).getText().toString());
        type(edit, R.id.etName, "王五一");
        edit.findViewById(R.id.btnSure).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五一", serverAddresses().get(1).getAsJsonObject().get("consignee").getAsString());

        // the new default comes first when the list reloads
        row(rows, 1).findViewById(R.id.ali_select).performClick();
        // Setting the default reloads the list, so the test waits for the edited address to move
        // to row 0.
        waitFor(() -> "王五一".equals(((TextView) row(rows, 0).findViewById(R.id.tvUserName)).getText().toString()));
        // The server also lists the default address first.
        assertEquals(otherId, serverAddresses().get(0).getAsJsonObject().get("addressId").getAsLong());

        // Row 1 is now the former default, so deleting it must leave only the edited address.
        row(rows, 1).findViewById(R.id.llDelWrapper).performClick();
        tapDialog("确定");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, serverAddresses().size());
        assertEquals(otherId, serverAddresses().get(0).getAsJsonObject().get("addressId").getAsLong());
    }

    /**
     * Collects the address sent with EventAddressList; the tests read picked right after the tap,
     * so they rely on the event being delivered within the click.
     */
    public static class OrderScreen {
        AddressEntity picked;

        @Subscriber(mode = ThreadMode.MAIN)
        public void onAddress(EventAddressList event) {
            picked = event.addressEntity;
        }
    }

    @Test
    public void pickForOrder() {
        OrderScreen order = new OrderScreen();
        EventBus.getDefault().register(order);
        login(NORMAL_USER);
        // The SUBMIT_ORDER source turns a row tap into picking that address for an order.
        AddressListActivity list = openList(new Intent().putExtra("source", AddressListActivity.SUBMIT_ORDER)).get();
        row(list.findViewById(R.id.rvList), 0).performClick();
        // Picking ends the list screen.
        assertTrue(list.isFinishing());
        // This mobile belongs to the user's existing address.
        assertEquals("13800000001", order.picked.consigneeMobil);
    }

    /** After a delete, a tap picks the address that row now shows. */
    @Test
    public void pickForOrderAfterDelete() {
        OrderScreen order = new OrderScreen();
        EventBus.getDefault().register(order);
        login(NORMAL_USER);
        api("POST", "/api/user/address/saveAndUpdate", "addressId", "", "consignee", "王五", "consigneeMobil", "13500000006",
                "address", "南京路1号", "provinceId", "310000", "cityId", "310100", "districtId", "310101", "isDefault", "0");
        AddressListActivity list = openList(new Intent().putExtra("source", AddressListActivity.SUBMIT_ORDER)).get();
        RecyclerView rows = list.findViewById(R.id.rvList);
        // Deletes row 0, the original address, so 王五 moves up into row 0.
        row(rows, 0).findViewById(R.id.llDelWrapper).performClick();
        tapDialog("确定");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // The pick follows what the row shows after the reload, not the address that was at
        // position 0 when the list opened.
        assertEquals("13500000006", order.picked.consigneeMobil);
    }

    /** The picker goes province, city, district; a level's tab leads back to it; the add screen wants a phone first. */
    @Test
    public void areaPickingOrder() {
        // Opened with no extras and no phone typed.
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class).setup().get();
        add.findViewById(R.id.rlChooseLocate).performClick();
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // The rejected tap starts no picker.
        assertFalse(started());

        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class).setup().get();
        RecyclerView provinces = area.findViewById(R.id.rvAreaProvince);
        // The city tab stays hidden until a province is chosen.
        assertEquals(View.INVISIBLE, area.findViewById(R.id.rlCityWrapper).getVisibility());
        waitFor(() -> indexOf(provinces, "北京市") >= 0);
        row(provinces, indexOf(provinces, "北京市")).performClick();
        // After a province tap its list is hidden, its tab reads 省级 and the city tab prompts 请选择.
        assertEquals(View.GONE, provinces.getVisibility());
        assertEquals("省级", ((TextView) area.findViewById(R.id.tvProvinceTips)).getText().toString());
        assertEquals("请选择", ((TextView) area.findViewById(R.id.tvCityTips)).getText().toString());
        RecyclerView cities = area.findViewById(R.id.rvAreaCity);
        // 北京市 is both a province and a city name, so this waits on the city list specifically.
        waitFor(() -> indexOf(cities, "北京市") >= 0);
        // Tapping the province tab shows the province list again and hides the city tab.
        area.findViewById(R.id.rlProvinceWrapper).performClick();
        assertEquals(View.VISIBLE, provinces.getVisibility());
        assertEquals(View.INVISIBLE, area.findViewById(R.id.rlCityWrapper).getVisibility());

        // The picker is back at province level, so the full three-level walk works from here.
        pickArea(area, "广东省", "深圳市", "南山区");
        AreaIntent picked = (AreaIntent) shadowOf(area).getResultIntent().getSerializableExtra("data");
        // The picker answers with result code 1 and a serializable "data" extra holding the three
        // AreaEntity items in level order.
        assertEquals(1, shadowOf(area).getResultCode());
        assertEquals("广东省", picked.areaEntityList.get(0).getName());
        assertEquals("深圳市", picked.areaEntityList.get(1).getName());
        assertEquals("南山区", picked.areaEntityList.get(2).getName());
    }
}
