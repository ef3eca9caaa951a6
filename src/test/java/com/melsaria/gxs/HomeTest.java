package com.melsaria.gxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodSort;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;
import com.melsaria.gxs.mvp.ui.special.ActivitySpecial;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home page draws the floors the server serves; its taps open the right screens. */
@Config(qualifiers = "w360dp-h6000dp") // tall enough for every row to be laid out
public class HomeTest extends ServerTestBase {

    @Test
    public void homeShowsServedFloorsAndTapsOpenTheirScreens() throws Exception {
        HomeEntity served;
        // Expected values come from the server's own answer, not fixed numbers, so seed data
        // changes keep the test valid.
        try (Reader in = new InputStreamReader(new URL(server.url() + "/api/social/startPageHome/show").openStream(), "UTF-8")) {
            served = new Gson().fromJson(in, HomeEntity.class);
        }
        Map<String, HomeFloorsEntity> floor = new HashMap<>();
        for (HomeFloorsEntity f : served.floors) {
            // Floors are keyed by template, and a later floor with the same template replaces the
            // earlier one.
            floor.put(f.template, f);
        }
        MainActivity main = StartTest.launch();
        View home = StartTest.shown(main).getView();
        // texts only reads visible views, so the wait ends once this text is in the shown tree.
        waitFor(() -> texts(home).contains("我可是有底线的~"));
        // This is a snapshot, and the text checks below see only what was shown at this point.
        List<String> texts = texts(home);

        // header: banner of the sliders, the nav cells, the ad images
        assertEquals(served.sliders.size(), pager(home.findViewById(R.id.athh_banner)).getAdapter().getCount());
        for (HomeFloorsEntity.Adverts a : floor.get("nav").adverts) {
            // The assert message is the text itself, so a failure names the missing cell.
            assertTrue(a.text, texts.contains(a.text));
        }
        assertTrue(home.findViewById(R.id.athh_topImage).hasOnClickListeners());
        assertTrue(home.findViewById(R.id.athh_rightImage).hasOnClickListeners());
        // adSwiper pages, hot goods, topic goods, recommended goods two to a row
        assertEquals(floor.get("adSwiper").adverts.size(),
                pager(home.findViewById(R.id.agh_bannerviewPager)).getAdapter().getCount());
        for (HomeFloorsEntity.Adverts a : floor.get("hot").adverts) {
            assertTrue(a.text, texts.contains(a.text));
        }
        assertEquals(floor.get("topic").adverts.size(),
                ((RecyclerView) home.findViewById(R.id.ahth_recycler)).getAdapter().getItemCount());
        // Each recommended good is expected to have exactly one view with id arh_root.
        List<View> recommended = all(home, R.id.arh_root);
        assertEquals(floor.get("recommend").adverts.size(), recommended.size());
        for (HomeFloorsEntity.Adverts a : floor.get("recommend").adverts) {
            assertTrue(a.text, texts.contains(a.text));
        }
        // Equal tops and a second item with left > 0 mean the first two sit side by side. Height >
        // 0 holds only because the tall qualifier lays every row out.
        assertEquals(recommended.get(0).getTop(), recommended.get(1).getTop());
        assertTrue(recommended.get(0).getHeight() > 0 && recommended.get(1).getLeft() > 0);

        // a recommended good opens its detail
        HomeFloorsEntity.Adverts good = floor.get("recommend").adverts.get(0);
        recommended.get(0).performClick();
        // getNextStartedActivity takes the oldest started intent off the queue, so each check
        // below consumes exactly one intent in tap order.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id is compared as a string through "" + …, because the detail screen gets goodId as
        // a string extra.
        assertEquals("" + good.actionparam.goodsInfoId, detail.getStringExtra("goodId"));
        assertEquals(good.skuId, detail.getIntExtra("skuId", 0));
        // the topic's header image opens its topic page
        home.findViewById(R.id.ahth_img).performClick();
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySpecial.class.getName(), topic.getComponent().getClassName());
        assertEquals("" + floor.get("topic").headImg.get(0).actionparam.subjectId, topic.getStringExtra("subjectId"));
        // a nav cell opens the goods list of its category, another the categories tab
        HomeFloorsEntity.Adverts list = floor.get("nav").adverts.get(1);
        // tap climbs from the matching TextView to the nearest ancestor with a click listener.
        tap(home, list.text);
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityGoodList.class.getName(), goods.getComponent().getClassName());
        assertEquals(list.actionparam.searchParam.cates, ((BeanSearch) goods.getSerializableExtra("data")).searchKey);
        // Categories are a tab inside MainActivity, not a new activity, so the check reads the
        // shown fragment.
        tap(home, "全部分类");
        assertTrue(StartTest.shown(main) instanceof FragmentGoodSort);
        // messages ask a logged-out user to log in
        home.findViewById(R.id.fh_news_ll).performClick();
        // No login happens in this test and each test gets a fresh server, so the user is logged
        // out here.
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static ViewPager pager(View v) {
        List<View> out = new ArrayList<>();
        // An id of -1 accepts any id, and only the type filter applies.
        collect(v, -1, ViewPager.class, out);
        // This is the first ViewPager in pre-order. If there is none, get(0) throws
        // IndexOutOfBoundsException.
        return (ViewPager) out.get(0);
    }

    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, null, out);
        return out;
    }

    private static void collect(View v, int id, Class<?> type, List<View> out) {
        // -1 and null act as wildcards. A parent is added before its children, so results follow
        // view-tree order.
        if ((id == -1 || v.getId() == id) && (type == null || type.isInstance(v))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, type, out);
            }
        }
    }
}
