/*
 * Binds each DataGoodFilter to a list row by writing its name into igf_text; the list and layout
 * id go straight to BaseAdapterListView.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterListView;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;
import com.melsaria.gxs.mvp.ui.good.bean.DataGoodFilter;

import java.util.List;

public class AdapterGoodFilter extends BaseAdapterListView<DataGoodFilter> {

    public AdapterGoodFilter(Context mContext, List<DataGoodFilter> mDatas, int layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(BaseHolderListView helper, DataGoodFilter item, int position) {
        helper.setText(R.id.igf_text, item.name);
    }
}
