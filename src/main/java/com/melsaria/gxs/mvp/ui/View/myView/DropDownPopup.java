/*
 * Builds a full-screen PopupWindow: a dimmed root with a white column of text rows at the top, one
 * per SortData. initDropDownLayout must run before showAsDropDown, which does nothing without it.
 * The caller's SortData list is kept by reference, and its isSelect flags are the only selection
 * state: a row click writes them and refreshRows reads them to colour each row. A row click leaves
 * the window open; dismiss or a tap on the dimmed area closes it.
 */
package com.melsaria.gxs.mvp.ui.View.myView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Sort menu of the good list (综合排序 / 新品优选 / 利润降序 / 利润升序), dropped below the sort
 * bar. The chosen entry is marked selected and reported to the OnItemClickListener.
 */
public class DropDownPopup {

    private PopupWindow popupWindow;
    private LinearLayout vContainer;
    /**
     * Rows are matched to this list by index, so it must not shrink while the rows exist.
     */
    private List<SortData> mSortDatas;
    private OnItemClickListener onItemClickListener;

    /**
     * Builds the window and one row per entry.
     */
    public void initDropDownLayout(Context context, List<SortData> sortDatas) {
        mSortDatas = sortDatas;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The dimmed area below the rows closes the menu.
        root.setBackgroundColor(Color.parseColor("#66000000"));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        vContainer = new LinearLayout(context);
        vContainer.setOrientation(LinearLayout.VERTICAL);
        vContainer.setBackgroundColor(Color.WHITE);
        root.addView(vContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
        // A null list builds no rows, and the window then opens as just the dimmed area.
        for (int i = 0; sortDatas != null && i < sortDatas.size(); i++) {
            // Copied to a final local so that each row's click listener keeps its own index.
            final int position = i;
            TextView row = new TextView(context);
            row.setText(sortDatas.get(i).name);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, 0, padding, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < mSortDatas.size(); j++) {
                        // Exactly one entry ends up selected, the clicked one, whatever was set
                        // before.
                        mSortDatas.get(j).isSelect = j == position;
                    }
                    refreshRows();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, mSortDatas.get(position));
                    }
                }
            });
            vContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
        }
        // Colours the rows from the isSelect values the caller passed in, so an entry preset as
        // selected starts red.
        refreshRows();

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets outside touches and the back key close the popup on older
        // platforms. It is transparent so that only the root's dim shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    private void refreshRows() {
        for (int i = 0; i < vContainer.getChildCount(); i++) {
            TextView row = (TextView) vContainer.getChildAt(i);
            row.setTextColor(mSortDatas.get(i).isSelect ? Color.parseColor("#e4393c") : Color.parseColor("#333333"));
        }
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Recolours before showing, so isSelect changes the caller made since the last show
            // are reflected.
            refreshRows();
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SortData data);
    }

    /**
     * One sort entry: the shown name and the condition / judge sent with the list request.
     */
    public static class SortData {
        public String name;
        public String condition;
        public String judge;
        public boolean isSelect;
    }
}
