/*
 * Binds one after-sale consultation record per row: its title, a time formatted by
 * TimeUtil.getSecond, a text block built from its consult entries, and an optional grid of images.
 * Entries with an empty value are left out of the text, and the image grid is hidden when there
 * are no images.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.SaleConsultsEntity;
import com.melsaria.gxs.mvp.model.entity.order.SaleConsultsItemEntity;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;

public class AfterSaleConsulsAdapter extends BaseQuickAdapter<SaleConsultsEntity, BaseViewHolder> {

    public AfterSaleConsulsAdapter() {
        super(R.layout.after_sale_consuls_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleConsultsEntity item) {

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvContent = helper.getView(R.id.tvContent);

        // Each entry with a non-empty value adds "title: value" and a newline, so the text ends
        // with a trailing newline when any entry is shown.
        StringBuilder sb = new StringBuilder();
        if (item.consults != null) {
            for (int i = 0; i < item.consults.size(); i++) {
                SaleConsultsItemEntity entity = item.consults.get(i);
                if (!TextUtils.isEmpty(entity.value)) {
                    sb.append(entity.title + ": " + entity.value + "\n");
                }
            }
        }
        RecyclerView rvConsulsImg = helper.getView(R.id.rvConsulsImg);
        // The grid uses 5 columns, and a new SaleConsulsImgAdapter is built on every bind.
        if (item.images != null && item.images.size() != 0) {
            rvConsulsImg.setVisibility(View.VISIBLE);
            rvConsulsImg.setLayoutManager(new GridLayoutManager(mContext, 5));
            SaleConsulsImgAdapter adapter = new SaleConsulsImgAdapter();
            rvConsulsImg.setAdapter(adapter);
            adapter.replaceData(item.images);
        } else {
            rvConsulsImg.setVisibility(View.GONE);
        }

        tvContent.setText(sb);
        tvTitle.setText(item.title);
        tvTime.setText(TimeUtil.getSecond(item.time));


    }
}
