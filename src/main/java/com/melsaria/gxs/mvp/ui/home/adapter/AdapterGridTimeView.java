/*
 * Fills list-style cells with RushTimeBean entries, writing each item's time into irt_time;
 * inflation and view reuse come from BaseAdapterListView with the given layout id.
 */
package com.melsaria.gxs.mvp.ui.home.adapter;

import android.content.Context;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterListView;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;
import com.melsaria.gxs.mvp.ui.home.bean.RushTimeBean;

import java.util.List;

public class AdapterGridTimeView extends BaseAdapterListView<RushTimeBean> {

    public AdapterGridTimeView(Context context, List<RushTimeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseHolderListView viewHolder, RushTimeBean item, int position) {

        viewHolder.setText(R.id.irt_time, item.time);

    }
}
