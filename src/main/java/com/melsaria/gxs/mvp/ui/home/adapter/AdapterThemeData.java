/*
 * Lists home theme adverts in a RecyclerView fed through setRushData. Each cell loads the image
 * with a placeholder and opens the advert's action through HomeStartIntent on tap. What the price
 * views show depends on GlobalInfo's isNormal.
 */
package com.melsaria.gxs.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.ui.View.myView.ViewEarnMoney;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;

import java.util.List;

public class AdapterThemeData extends BaseAdapterRecycler {

    /**
     * Null until setRushData is called; getItemCount then reports zero and binding does nothing.
     */
    private List<HomeFloorsEntity.Adverts> mRushData;

    public AdapterThemeData(Context context) {
        super(context);
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflate(R.layout.item_theme_data, parent);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, int position) {
        if(mRushData != null){
            final HomeFloorsEntity.Adverts data = mRushData.get(position);
            ViewEarnMoney view = (ViewEarnMoney) holder.getView(R.id.ird_earn);
            ViewEarnMoney viewRight = (ViewEarnMoney) holder.getView(R.id.ird_earn_right);

            holder.setImageLoadPlaceHolder(mContext,
                    R.id.ird_img, data.img, R.drawable.default_img_200);

            // For isNormal users the left view gets only the price and the right view is hidden.
            if(GlobalInfo.getInstance().isNormal()){// 普通游客
                view.setEarnMoney(data.price + "", null, "small_more");
                viewRight.setVisibility(View.GONE);
            }else{
                // Otherwise the left view gets the price with "-1" as its second argument, and the
                // right view gets only the commission and is shown.
                view.setEarnMoney(data.price + "", "-1", "small_more");
                viewRight.setEarnMoney(null, data.commision + "", "small_more");
                viewRight.setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.ird_title, data.text);
            // The title text is set but the title view is hidden in every case.
            holder.setVisble(R.id.ird_title, View.GONE);
            holder.setOnclick(R.id.ird_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeStartIntent.getInstall().startIntent(mContext, data.action, data.actionparam);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mRushData == null ? 0 : mRushData.size();
    }

    /**
     * Replaces the list by reference and redraws every item.
     */
    public void setRushData(List<HomeFloorsEntity.Adverts> rushData) {
        this.mRushData = rushData;
        notifyDataSetChanged();
    }

}
