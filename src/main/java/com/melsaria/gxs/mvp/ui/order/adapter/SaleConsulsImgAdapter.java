/*
 * Binds each image URL string to the ivImg view of a sale_consuls_img_item row through the SDK
 * ImageLoader, one row per list entry.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

public class SaleConsulsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SaleConsulsImgAdapter() {
        super(R.layout.sale_consuls_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.ivImg);

        ImageLoader.with(mContext).load(item).into(ivImg);
    }
}
