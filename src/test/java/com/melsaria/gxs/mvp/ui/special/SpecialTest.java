package com.melsaria.gxs.mvp.ui.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.ui.View.GoodDetailShare;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The home topic floor opens the topic page: header image, sections with their goods two a row, share sheet. */
public class SpecialTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "h2000dp")
    public void bannerOpensTopicWithSectionsAndShare() {
        login(SHOP_USER);
        // the home page's topic floor: its header image opens the topic (HomeTest checks the tap)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFloorsEntity.ActionParam param = new HomeFloorsEntity.ActionParam();
        param.subjectId = 1;
        param.subjectName = "春茶上新";
        HomeStartIntent.getInstall().startIntent(main, "Subject", param);
        Intent topic = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySpecial.class.getName(), topic.getComponent().getClassName());

        ActivitySpecial a = Robolectric.buildActivity(ActivitySpecial.class, topic).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView list = ((PullRefreshRecyclerView) a.findViewById(R.id.acs_refres_listview)).getmRecyclerView();
        list.setItemAnimator(null);
        waitFor(() -> texts(root).contains("春茶上新") && list.getAdapter().getItemCount() == 9);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        assertEquals(9, list.getChildCount());
        // header, then each section's image followed by its goods
        int[] types = new int[9];
        for (int i = 0; i < 9; i++) {
            types[i] = list.getAdapter().getItemViewType(i);
        }
        assertEquals("[1, 2, 3, 3, 3, 2, 3, 3, 3]", Arrays.toString(types));
        assertTrue(list.getChildAt(0).findViewById(R.id.asi_theme_imge) != null);
        assertEquals(Arrays.asList("明前西湖龙井", "明前西湖龙井", "云南滇红工夫红茶"),
                Arrays.asList(name(list, 2), name(list, 3), name(list, 4)));
        // two goods a row
        assertEquals(list.getChildAt(2).getTop(), list.getChildAt(3).getTop());
        assertTrue(list.getChildAt(3).getLeft() > list.getChildAt(2).getLeft());
        assertEquals("秦岭土蜂蜜", name(list, 6));

        // a shop owner shares; the card opens the good
        GoodDetailShare share = a.findViewById(R.id.as_Share);
        assertFalse(share.isShow());
        tap(list.getChildAt(2), "分享");
        assertTrue(share.isShow());
        tap(list.getChildAt(4), "云南滇红工夫红茶");
        Intent good = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("10", good.getStringExtra("goodId"));
        assertEquals(1091, good.getIntExtra("skuId", 0));
    }

    /** A second topic from the floor loads that topic; the home banner (no extras) loads topic 1. */
    @Test
    public void topicPageLoadsTheTopicItWasOpenedFor() {
        // requests run one by one in the order sent, so a stray later request would answer last
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            HomeFloorsEntity.ActionParam param = new HomeFloorsEntity.ActionParam();
            param.subjectId = 2;
            param.subjectName = "秋收新米";
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            HomeStartIntent.getInstall().startIntent(home, "Subject", param);
            // header, the section image and its two goods
            assertEquals(4, rows(shadowOf(home).getNextStartedActivity()));
            assertEquals(9, rows(new Intent(RuntimeEnvironment.getApplication(), ActivitySpecial.class)));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** The rows of the topic page opened with this intent, once it has its answer. */
    private int rows(Intent topic) {
        ActivitySpecial a = Robolectric.buildActivity(ActivitySpecial.class, topic).setup().get();
        RecyclerView list = ((PullRefreshRecyclerView) a.findViewById(R.id.acs_refres_listview)).getmRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    private static String name(RecyclerView list, int row) {
        return texts(list.getChildAt(row).findViewById(R.id.as_product)).get(0);
    }
}
