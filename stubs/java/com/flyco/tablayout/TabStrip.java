// Part of the FlycoTabLayout stand-in (com.flyco.tablayout): the row of title TextViews shared by
// CommonTabLayout and SlidingTabLayout. The selected tab is bold and coloured.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

class TabStrip {

    static final int SELECTED_COLOR = Color.parseColor("#FF5A5F");
    static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private TabStrip() {
    }

    /**
     * Adds one tab; a tap on it calls back with its index.
     */
    static TextView addTab(LinearLayout strip, CharSequence title, boolean fillWidth, OnTabClick click) {
        Context context = strip.getContext();
        final int index = strip.getChildCount();
        TextView tab = new TextView(context);
        tab.setText(title == null ? "" : title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = dp(context, 12);
        tab.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams params = fillWidth
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tab.setOnClickListener(v -> click.onClick(index));
        strip.addView(tab, params);
        return tab;
    }

    static void select(LinearLayout strip, int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * A small red dot after the title.
     */
    static void showDot(TextView tab, boolean show) {
        if (show) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            int size = dp(tab.getContext(), 6);
            dot.setBounds(0, 0, size, size);
            tab.setCompoundDrawables(null, null, dot, null);
            tab.setCompoundDrawablePadding(dp(tab.getContext(), 2));
        } else {
            tab.setCompoundDrawables(null, null, null, null);
        }
    }

    static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    interface OnTabClick {
        void onClick(int position);
    }
}
