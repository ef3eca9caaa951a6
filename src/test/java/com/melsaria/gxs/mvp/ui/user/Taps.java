package com.melsaria.gxs.mvp.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the user does and sees in the mine-area tests: taps, list rows, texts, started screens. */
final class Taps {

    private Taps() {
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list shows (laid out on a tall screen). */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The title bar's right button (edit, delete, history). */
    static View titleRight(Activity a) {
        return ((ViewGroup) a.findViewById(R.id.hbase_title_bar)).getChildAt(1);
    }

    /** "确定" in the confirmation dialog. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    /** The class name of the screen the activity started last (null when none). */
    static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }
}
