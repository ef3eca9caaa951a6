/*
 * Shows home adverts in a grid-style list. Each cell shows the advert's text and image, using a
 * placeholder while the image loads. Tapping a cell passes that advert's action and parameters to
 * HomeStartIntent.
 */
package com.melsaria.gxs.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterListView;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;

import java.util.List;

public class AdapterGridView extends BaseAdapterListView<HomeFloorsEntity.Adverts> {
    public AdapterGridView(Context context, List<HomeFloorsEntity.Adverts> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(BaseHolderListView viewHolder, HomeFloorsEntity.Adverts item, final int position) {

        viewHolder.setText(R.id.ihg_name, item.text);
        viewHolder.setImageLoadPlaceHolder(mContext,
                R.id.ihg_imge, item.img, R.drawable.default_img_100);

        viewHolder.setOnclick(R.id.ihg_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The advert is looked up by the bound position when the tap happens, not captured
                // at bind time.
                HomeFloorsEntity.Adverts adverts = mDatas.get(position);
                HomeStartIntent.getInstall().startIntent(mContext, adverts.action, adverts.actionparam);
            }
        });
    }
}
