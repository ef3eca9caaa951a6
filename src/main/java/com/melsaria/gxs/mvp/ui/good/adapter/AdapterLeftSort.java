/*
 * Drives the left-hand category column of a two-pane picker. One GoodCategorysEntity carries
 * isSelect and is drawn with a white background, red text and a red marker line, while the others
 * are grey. Clicking a different row moves the flag, pushes that category's name and subclass list
 * into the linked AdapterRightSort, and redraws the list. Linking the right adapter fills it with
 * the first category, which matches the row selected in the constructor.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterListView;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;

import java.util.List;

public class AdapterLeftSort extends BaseAdapterListView<GoodCategorysEntity> {
    private AdapterRightSort mAdapterRightSort;
    /**
     * Last clicked position. It starts at 0 to match setSelect(0) in the constructor, so tapping
     * the initially selected row does nothing.
     */
    private int oldPosition;

    public AdapterLeftSort(Context mContext, List<GoodCategorysEntity> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
        setSelect(0);
    }


    @Override
    public void convert(final BaseHolderListView helper, final GoodCategorysEntity item, final int position) {
        helper.setText(R.id.als_text, item.name);
        if (item.isSelect) {  //选中
            helper.getView(R.id.als_item).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            helper.setTextColor(R.id.als_text, ContextCompat.getColor(mContext, R.color.color_ED0000));
            helper.setVisble(R.id.als_redline, View.VISIBLE);
        } else {  //未选中
            helper.getView(R.id.als_item).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F5F5F5));
            helper.setTextColor(R.id.als_text, ContextCompat.getColor(mContext, R.color.color_666666));
            helper.setVisble(R.id.als_redline, View.GONE);
        }

        helper.setOnclick(R.id.als_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeat taps on the current row return early, so the right pane is not reloaded.
                if (oldPosition == position) {
                    return;
                }
                setSelect(position); //设置选中
                // After setSelect the clicked entry is selected, so the right pane gets item.name
                // together with the subclass list of the same position.
                if (mDatas.get(position).isSelect) { //为true

                    if (mAdapterRightSort != null) {
                        List<GoodCategorysEntity> subclass = mDatas.get(position).subclass;
                        mAdapterRightSort.setDatas(item.name, subclass);
                    }

                    helper.getView(R.id.als_item).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    helper.setTextColor(R.id.als_text, ContextCompat.getColor(mContext, R.color.color_ED0000));
                } else {
                    helper.getView(R.id.als_item).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F5F5F5));
                    helper.setTextColor(R.id.als_text, ContextCompat.getColor(mContext, R.color.color_666666));
                }
                oldPosition = position;

                // Rebinds every row so the previously selected one turns grey; the colour changes
                // above only affect the clicked row until then.
                notifyDataSetChanged();
            }
        });
    }

    public void setAdapterRightSort(AdapterRightSort mAdapterRightSort) {
        this.mAdapterRightSort = mAdapterRightSort;

        // Fills the right pane with the first category as soon as it is linked; with no data it is
        // left untouched.
        if (mDatas != null && mDatas.size() > 0 && getItem(0) != null) {
            GoodCategorysEntity goodCategorysEntity = getItem(0);

            mAdapterRightSort.setDatas(goodCategorysEntity.name, goodCategorysEntity.subclass);
        }
    }

    /**
     * Sets isSelect on index p and clears it on every other entry; a p outside the list clears all
     * of them.
     */
    private void setSelect(int p) {
        if (mDatas == null) {
            return;
        }

        for (int i = 0; i < mDatas.size(); i++) {
            if (i == p) {
                mDatas.get(i).isSelect = true;
            } else {
                mDatas.get(i).isSelect = false;
            }
        }
    }
}
