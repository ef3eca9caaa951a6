/*
 * Builds one specification row as a vertical pair of a name label and a FlowLayout of text chips,
 * all made in code. setData rebuilds the chips from the entity's value list, paints them and then
 * picks the value whose id matches defId. Tapping a chip goes through the same choose path. choose
 * stores the chosen position in selectIndex, repaints every chip through refreshTags and passes
 * the value's id and name to the listener, so the listener must be set before setData to hear
 * about the default choice.
 */
package com.melsaria.gxs.mvp.ui.View.tag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.mvp.model.entity.good.GoodChooseItemEntity;
import com.melsaria.gxs.mvp.ui.View.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One specification row of the buy panel: its name and a chip per value. Choosing a chip
 * marks it and reports the value's id and name to the ITagClickListener.
 */
public class GoodBuyChooseItemView extends LinearLayout {

    private final TextView tvName;
    private final FlowLayout flTags;
    /**
     * Chips in the same order as the entity's values, so a chip's position here is its value's
     * index.
     */
    private final List<TextView> mTags = new ArrayList<>();
    private ITagClickListener iTagClickListener;
    /**
     * Position of the chosen chip in mTags; -1 means none is chosen, and refreshTags then paints
     * every chip unselected.
     */
    private int selectIndex = -1;

    public GoodBuyChooseItemView(Context context) {
        this(context, null);
    }

    public GoodBuyChooseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(0, dp(10), 0, dp(5));
        tvName = new TextView(context);
        tvName.setTextColor(Color.parseColor("#333333"));
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tvName, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        flTags = new FlowLayout(context);
        addView(flTags, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setITagclickListener(ITagClickListener iTagClickListener) {
        this.iTagClickListener = iTagClickListener;
    }

    /**
     * Shows the row; the value whose id is defId (if any) starts chosen and is reported.
     */
    public void setData(GoodChooseItemEntity entity, int defId) {
        tvName.setText(entity.getSpecName());
        // Clearing the views, the list and the index together lets setData run again on the same
        // row without leftover chips or a stale selection.
        flTags.removeAllViews();
        mTags.clear();
        selectIndex = -1;
        final List<GoodChooseItemEntity.SpecValue> values = entity.getList();
        // A null value list leaves the row with its name and no chips.
        for (int i = 0; values != null && i < values.size(); i++) {
            // Final copy of the loop index for the click listener below.
            final int index = i;
            TextView tag = new TextView(getContext());
            tag.setText(values.get(i).getName());
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(dp(12), dp(5), dp(12), dp(5));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(values, index);
                }
            });
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = dp(10);
            params.topMargin = dp(8);
            flTags.addView(tag, params);
            mTags.add(tag);
        }
        refreshTags();
        // defId 0 chooses nothing. Otherwise the first value with that id wins and is reported to
        // the listener; for example, ids 5, 9, 9 with defId 9 choose position 1.
        for (int i = 0; values != null && i < values.size(); i++) {
            if (defId != 0 && values.get(i).getId() == defId) {
                choose(values, i);
                break;
            }
        }
    }

    /**
     * Tapping the chip that is already chosen does not clear it; it repaints and reports the same
     * value again.
     */
    private void choose(List<GoodChooseItemEntity.SpecValue> values, int index) {
        selectIndex = index;
        refreshTags();
        if (iTagClickListener != null) {
            GoodChooseItemEntity.SpecValue value = values.get(index);
            iTagClickListener.getName(String.valueOf(value.getId()), value.getName());
        }
    }

    private void refreshTags() {
        for (int i = 0; i < mTags.size(); i++) {
            boolean selected = i == selectIndex;
            // Each chip gets a fresh drawable on every repaint; the stroke width 1 is in pixels,
            // not dp, while the corner radius goes through dp.
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(3));
            background.setColor(selected ? Color.parseColor("#fff0f0") : Color.parseColor("#f5f5f5"));
            background.setStroke(1, selected ? Color.parseColor("#e4393c") : Color.parseColor("#f5f5f5"));
            mTags.get(i).setBackground(background);
            mTags.get(i).setTextColor(selected ? Color.parseColor("#e4393c") : Color.parseColor("#333333"));
        }
    }

    /**
     * Converts dp to pixels and truncates, e.g. dp(10) at density 2.0 is 20 and dp(3) at density
     * 1.5 is 4.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * key is the chosen value's id, values its name; returns the name.
     */
    public interface ITagClickListener {
        /**
         * choose ignores the returned string.
         */
        String getName(String key, String values);
    }
}
