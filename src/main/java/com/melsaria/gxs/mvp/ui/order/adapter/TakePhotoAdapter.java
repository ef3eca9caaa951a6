/*
 * Binds image URL strings into sale_consuls_img_item rows through ImageLoader, the same row layout
 * used by SaleConsulsImgAdapter.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

public class TakePhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TakePhotoAdapter() {
        super(R.layout.sale_consuls_img_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        // A null or empty entry shows the apply_sale_select_img drawable in place of a downloaded
        // image, so an empty string can be put in the list as a picker slot.
        if(TextUtils.isEmpty(item)){
            ImageLoader.with(mContext).load(R.drawable.apply_sale_select_img).into(ivImg);
        }else {
            ImageLoader.with(mContext).load(item).into(ivImg);
        }
    }
}
