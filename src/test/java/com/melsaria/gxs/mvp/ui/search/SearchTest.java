/*
 * Drives ActivitySearch: a keyword taken from the box is trimmed and sent to ActivityGoodList as a
 * BeanSearch extra named data. Each search is stored by GoodsSearchManager, and the screen shows
 * that list as tags after it resumes. The second test calls GoodsSearchManager directly to check
 * the history's size limit and its ordering.
 */
package com.melsaria.gxs.mvp.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.search.bean.BeanSearch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Search by keyword, history tags, clearing the history. */
public class SearchTest extends ServerTestBase {

    @Test
    public void searchKeepsHistoryAndClearsItAfterConfirmation() {
        ActivityController<ActivitySearch> c = Robolectric.buildActivity(ActivitySearch.class).setup();
        ActivitySearch a = c.get();
        EditText box = a.findViewById(R.id.fs_editText);
        View tags = a.findViewById(R.id.fs_flowlayout);
        // The clean button is invisible while there is no history.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.fs_clean).getVisibility());

        // an empty keyword only warns
        box.setText("  ");
        a.findViewById(R.id.as_search).performClick();
        assertEquals("搜索不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // the keyboard's search key, then the search button, each open the goods list
        box.setText(" 茶叶 ");
        // The keyboard's search key works like the button, and the spaces around the word are
        // trimmed.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityGoodList.class.getName(), list.getComponent().getClassName());
        BeanSearch bean = (BeanSearch) list.getSerializableExtra("data");
        assertEquals("茶叶", bean.searchKey);
        assertTrue(bean.isShowSearch);
        box.setText("大米");
        a.findViewById(R.id.as_search).performClick();
        assertEquals("大米", ((BeanSearch) shadowOf(a).getNextStartedActivity().getSerializableExtra("data")).searchKey);

        // back on the search page the history shows newest first; a tag searches again
        c.pause().resume();
        assertEquals(Arrays.asList("大米", "茶叶"), texts(tags));
        // Searching from a tag moves that word back to the front.
        tap(tags, "茶叶");
        assertEquals("茶叶", ((BeanSearch) shadowOf(a).getNextStartedActivity().getSerializableExtra("data")).searchKey);
        c.pause().resume();
        assertEquals(Arrays.asList("茶叶", "大米"), texts(tags));

        // clearing asks first; cancel keeps, confirm wipes
        a.findViewById(R.id.fs_clean).performClick();
        // Cancel leaves both tags in place.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertEquals(2, texts(tags).size());
        a.findViewById(R.id.fs_clean).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("确认删除全部历史记录"));
        tap(dialog, "确定");
        assertTrue(texts(tags).isEmpty());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.fs_clean).getVisibility());
        // After clearing, the stored history reads back as null, not as an empty list.
        assertNull(GoodsSearchManager.newInstall().getHistoryRecord(a));
    }

    @Test
    public void historyKeepsTenNewestWithoutRepeats() {
        Context app = RuntimeEnvironment.getApplication();
        GoodsSearchManager m = GoodsSearchManager.newInstall();
        // Twelve saves keep only the ten newest, so k1 and k2 are gone.
        for (int i = 1; i <= 12; i++) {
            m.saveHistoryRecord(app, "k" + i);
        }
        assertEquals(Arrays.asList("k12", "k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3"), m.getHistoryRecord(app));
        // Saving an existing word moves it to the front instead of adding a second copy, and the
        // list stays at ten.
        m.saveHistoryRecord(app, "k5");
        assertEquals(Arrays.asList("k5", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3"), m.getHistoryRecord(app));
    }
}
