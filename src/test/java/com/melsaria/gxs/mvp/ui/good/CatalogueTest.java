/*
 * Walks the goods catalogue against the test server: the category tab and its two lists, and the
 * goods list with its sort buttons, popup sorts, column switch, back-to-top button and share
 * panel. It also covers the filter screens, search matching and pinyin ordering of brands. Screens
 * do not launch each other for real. Each step takes the intent the previous screen started, via
 * next, and builds the target with Robolectric. The static helpers read goods names by view id,
 * touch the side bar at a letter's slot and click list rows by their text, and expect waits until
 * the list shows exactly the given names.
 */
package com.melsaria.gxs.mvp.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.Pinyin.PinyinComparator;
import com.melsaria.gxs.mvp.ui.View.Pinyin.PinyinUtils;
import com.melsaria.gxs.mvp.ui.View.Pinyin.SideBar;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.good.bean.GoodLetterModel;
import com.melsaria.gxs.mvp.ui.search.ActivitySearch;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Categories, goods list, filters. */
public class CatalogueTest extends ServerTestBase {

    static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call without a new
        // start returns null.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Goods names shown in the list, top to bottom. */
    static List<String> names(View v) {
        List<String> out = new ArrayList<>();
        // A view with the product-name id contributes its text and is not searched further.
        if (v.getId() == R.id.igl_product) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(names(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    static RecyclerView list(ActivityGoodList a) {
        // The pull-to-refresh wrapper holds the RecyclerView, which is reached through
        // getmRecyclerView.
        return ((PullRefreshRecyclerView) a.findViewById(R.id.fgl_refres_listview)).getmRecyclerView();
    }

    ActivityGoodList goods(String key) {
        BeanSearch bean = new BeanSearch();
        // The key goes in as the serializable "data" extra, and with isShowSearch set it also
        // appears in the search box.
        bean.searchKey = key;
        bean.isShowSearch = true;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodList.class).putExtra("data", bean);
        return Robolectric.buildActivity(ActivityGoodList.class, i).setup().get();
    }

    void expect(ActivityGoodList a, String... order) {
        View list = a.findViewById(R.id.fgl_refres_listview);
        // The match must be exact, so extra, missing or reordered names keep it waiting.
        waitFor(() -> names(list).equals(Arrays.asList(order)));
    }

    /** Touches the side bar on a letter, then lifts the finger. */
    static void touch(View sideBar, String letter) {
        // y is the centre of the letter's slot when the SideBar.b entries split the height evenly:
        // with height 2600, 26 entries and index 7, y = 2600 * 7.5 / 26 = 750. A letter not in the
        // array gives index -1 and a y above the bar.
        float y = sideBar.getHeight() * (Arrays.asList(SideBar.b).indexOf(letter) + 0.5f) / SideBar.b.length;
        // x is fixed 5 px inside the bar. Down and then up give the bar a finished touch.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
    }

    static void tapRow(ListView rows, String text) {
        View v = find(rows, text);
        // The climb goes from the matched text up to the direct child of the ListView, since
        // performItemClick and getPositionForView expect a row view.
        while (v.getParent() != rows) {
            v = (View) v.getParent();
        }
        rows.performItemClick(v, rows.getPositionForView(v), 0);
    }

    @Test
    public void categoriesOpenGoodsListAndSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_content_commodity).performClick();
        // findViewById returns null until the tab's fragment is inflated, so the wait checks for
        // null before counting the 5 rows.
        waitFor(() -> main.findViewById(R.id.fgs_recy) != null && ((ListView) main.findViewById(R.id.fgs_recy)).getChildCount() == 5);
        ListView left = main.findViewById(R.id.fgs_recy);
        View right = main.findViewById(R.id.fgs_pullRecycler);
        assertEquals(Arrays.asList("粮油米面", "生鲜果蔬", "茶饮冲调", "休闲零食", "店主专区"), texts(left));
        // The right side lists the selected category's own name first, then its subcategories.
        assertEquals(Arrays.asList("粮油米面", "大米", "食用油", "面粉挂面"), texts(right));
        tap(left, "茶饮冲调");
        waitFor(() -> texts(right).equals(Arrays.asList("茶饮冲调", "茶叶", "蜂蜜")));
        tap(right, "茶叶");
        // Tapping a subcategory starts the goods list with that name as its search key.
        Intent list = next(main);
        assertEquals("茶叶", ((BeanSearch) list.getSerializableExtra("data")).searchKey);
        ActivityGoodList goods = Robolectric.buildActivity(ActivityGoodList.class, list).setup().get();
        expect(goods, "明前西湖龙井", "云南滇红工夫红茶");

        tap(main.findViewById(R.id.fgs_sm), "搜索商品");
        assertEquals(ActivitySearch.class.getName(), next(main).getComponent().getClassName());
    }

    static final String RICE = "五常稻花香大米", PEARL = "东北珍珠米", OIL = "压榨一级花生油", SESAME = "小磨芝麻香油", NOODLE = "手工空心挂面";

    @Test
    @Config(qualifiers = "h2000dp")
    public void goodsListSortsAndSwitchesColumns() {
        ActivityGoodList a = goods("粮油米面");
        assertEquals("粮油米面", ((TextView) a.findViewById(R.id.fgs_search)).getText().toString());
        expect(a, RICE, OIL, PEARL, NOODLE, SESAME); // 综合: most sold first
        a.findViewById(R.id.agl_price).performClick();
        expect(a, RICE, OIL, PEARL, SESAME, NOODLE); // price, first tap: high to low
        a.findViewById(R.id.agl_price).performClick();
        // A second price tap reverses the order to low to high.
        expect(a, NOODLE, SESAME, PEARL, OIL, RICE);
        a.findViewById(R.id.agl_quantity).performClick();
        expect(a, NOODLE, SESAME, OIL, RICE, PEARL); // newest first
        a.findViewById(R.id.agl_sort).performClick(); // back to the chosen sort, no popup yet
        expect(a, RICE, OIL, PEARL, NOODLE, SESAME);
        String[][] popup = {{"利润升序", NOODLE, SESAME, PEARL, OIL, RICE}, {"新品优选", NOODLE, SESAME, OIL, RICE, PEARL},
                {"利润降序", RICE, OIL, PEARL, SESAME, NOODLE}, {"综合排序", RICE, OIL, PEARL, NOODLE, SESAME}};
        // Each round opens the popup anew, picks an entry, and expects the popup closed, the label
        // updated and the new order shown.
        for (String[] p : popup) {
            a.findViewById(R.id.agl_sort).performClick();
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(w.isShowing());
            tap(w.getContentView(), p[0]);
            assertFalse(w.isShowing());
            assertEquals(p[0], ((TextView) a.findViewById(R.id.agl_sort_text)).getText().toString());
            expect(a, Arrays.copyOfRange(p, 1, p.length));
        }

        // two columns and back
        a.findViewById(R.id.agl_type).performClick();
        // Idling applies the layout change before the layout manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list(a);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Only the grid item layout has item_earn_top.
        assertTrue(rv.getChildAt(0).findViewById(R.id.item_earn_top) != null);
        a.findViewById(R.id.agl_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        expect(a, RICE, OIL, PEARL, NOODLE, SESAME);

        // a card and, for a normal user, 立即购买 open the good
        tap(rv, RICE);
        // The first card opens good 1, and the second row's button opens good 3.
        assertEquals("1", next(a).getStringExtra("goodId"));
        tap(rv.getChildAt(1), "立即购买");
        assertEquals("3", next(a).getStringExtra("goodId"));
        // the search box opens search again
        a.findViewById(R.id.fgs_search).performClick();
        assertEquals(ActivitySearch.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void couponModeListsTheGoodsTheCouponFits() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityGoodList.class).putExtra("couponsId", 3L);
        ActivityGoodList a = Robolectric.buildActivity(ActivityGoodList.class, i).setup().get();
        expect(a, "明前西湖龙井", "云南滇红工夫红茶");
    }

    @Test
    public void shopOwnerSharesFromTheList() {
        // Logging in as SHOP_USER gives each card the share button tapped below.
        login(SHOP_USER);
        ActivityGoodList a = goods("茶叶");
        expect(a, "明前西湖龙井", "云南滇红工夫红茶");
        GoodDetailShare share = a.findViewById(R.id.fh_Share);
        tap(list(a).getChildAt(0), "分享赚");
        assertTrue(share.isShow());
        assertTrue(texts(share).contains("赚15.0"));
        // once the share address is in, copying the link puts it on the clipboard
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The click is retried inside the wait because copying only succeeds once the share
        // address has arrived; earlier tries leave the clipboard empty.
        waitFor(() -> {
            share.findViewById(R.id.llShareLink).performClick();
            return clip.hasPrimaryClip();
        });
        // The link is the server's URL plus the share path with the good id and the invite code.
        assertEquals(server.url() + "/share/goods/1081?inviteCode=GXS888", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void backToTop() {
        // An empty key lists all goods.
        ActivityGoodList a = goods("");
        waitFor(() -> list(a).getAdapter().getItemCount() == 14);
        View top = a.findViewById(R.id.fgl_top);
        assertEquals(View.GONE, top.getVisibility());
        list(a).scrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) list(a).getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, top.getVisibility());
    }

    @Test
    public void filtersOpenWithTheirListsAndClose() {
        ActivityGoodList goods = goods("茶叶");
        goods.findViewById(R.id.agl_filter).performClick();
        // Each filter screen is built from the intent its parent screen started.
        ActivityGoodFilter f = Robolectric.buildActivity(ActivityGoodFilter.class, next(goods)).setup().get();
        View fr = f.getWindow().getDecorView();
        ListView rows = ((PullRefreshListView) f.findViewById(R.id.pull_list)).getListView();
        assertTrue(texts(fr).containsAll(Arrays.asList("取消", "筛选", "保存", "品牌", "产地")));
        tapRow(rows, "产地");
        ActivityGoodOtherFilter other = Robolectric.buildActivity(ActivityGoodOtherFilter.class, next(f)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(other.getWindow().getDecorView()).containsAll(Arrays.asList("产地", "全部", "花印", "确认")));
        tap(other.getWindow().getDecorView(), "确认");
        assertTrue(other.isFinishing());

        tapRow(rows, "品牌");
        ActivityGoodBrandFilter brand = Robolectric.buildActivity(ActivityGoodBrandFilter.class, next(f)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View br = brand.getWindow().getDecorView();
        // ticking a brand
        tap(br, "花印");
        shadowOf(Looper.getMainLooper()).idle();
        View ticked = find(br, "花印");
        // The tick mark sits in the same row as the brand name, so it is looked up through the
        // name's parent.
        assertEquals(View.VISIBLE, ((View) ticked.getParent()).findViewById(R.id.iss_select).getVisibility());
        // the A-Z page: brands under their pinyin letters, the side bar jumps to a letter
        brand.findViewById(R.id.agbg_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView letters = ((PullRefreshListView) brand.findViewById(R.id.fglf_list)).getListView();
        // Letter headers are interleaved with the brand names, and only the first five entries are
        // checked.
        assertEquals(Arrays.asList("B", "佰草集", "芭莱芭秀", "H", "韩束"), texts(letters).subList(0, 5));
        touch(brand.findViewById(R.id.sidrbar), "H");
        shadowOf(Looper.getMainLooper()).idle();
        // After touching H, the first visible row is the H entry, so the list jumped to that
        // section.
        GoodLetterModel first = (GoodLetterModel) letters.getItemAtPosition(letters.getFirstVisiblePosition());
        assertEquals("H", first.getSortLetters());
        touch(brand.findViewById(R.id.sidrbar), "热门");
        shadowOf(Looper.getMainLooper()).idle();
        // "热门" is a side bar entry that scrolls back to position 0.
        assertEquals(0, letters.getFirstVisiblePosition());
        tap(br, "确认");
        assertTrue(brand.isFinishing());
        tap(fr, "保存");
        assertTrue(f.isFinishing());
    }

    @Test
    public void searchMatchesEveryWordAndSkipsGoodsOffShelf() {
        expect(goods("蔬菜菌菇"), "有机小番茄");
        // Two space-separated words must both match, leaving a single result.
        expect(goods("产地直发 苹果"), "烟台红富士苹果");
    }

    @Test
    public void brandsSortByPinyinInitial() {
        // getPingYin gives lowercase pinyin with no tones or spaces.
        assertEquals("hanshu", PinyinUtils.getPingYin("韩束"));
        List<GoodLetterModel> brands = new ArrayList<>();
        // "3M" gets a null sort letter.
        for (String[] b : new String[][]{{"元素", "Y"}, {"3M", null}, {"欧莱雅", "O"}, {"佰草集", "B"}}) {
            GoodLetterModel m = new GoodLetterModel();
            m.setName(b[0]);
            m.setSortLetters(b[1]);
            brands.add(m);
        }
        // PinyinComparator puts B, O and Y in alphabetical order and places the entry with a null
        // letter last.
        Collections.sort(brands, new PinyinComparator());
        List<String> order = new ArrayList<>();
        for (GoodLetterModel m : brands) {
            order.add(m.getName());
        }
        assertEquals(Arrays.asList("佰草集", "欧莱雅", "元素", "3M"), order);
    }
}
