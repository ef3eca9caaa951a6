/*
 * Lists home rush adverts in a RecyclerView fed through setRushData. Each cell shows image, title
 * and prices, and switches colours and a sold-out overlay according to stock. Tapping a cell opens
 * the advert's action through HomeStartIntent. As in the theme adapter, isNormal users see the
 * price without commission.
 */
package com.melsaria.gxs.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.mvp.model.entity.home.HomeFloorsEntity;
import com.melsaria.gxs.mvp.ui.View.myView.ViewEarnMoney;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.home.HomeStartIntent;

import java.util.List;

public class AdapterTimeData extends BaseAdapterRecycler {

    /**
     * Null until setRushData is called; getItemCount then reports zero.
     */
    private List<HomeFloorsEntity.Adverts> mRushData;

    public AdapterTimeData(Context context) {
        super(context);
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflate(R.layout.item_rush_data, parent);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, int position) {
        if(mRushData != null){
            final HomeFloorsEntity.Adverts data = mRushData.get(position);
            ViewEarnMoney view = (ViewEarnMoney) holder.getView(R.id.ird_earn);

            // 延长时间
            long updateTime = SharedPreferencesUtil.getLongForApp(mContext, "home_rush_time");

            // 显示抢光
            if(data.stock <= 0){
                // A stock of zero or below counts as sold out: the grey colour pair and the
                // ird_img_overtime overlay are shown.
                view.setColor("#68C804", "#999999");
                holder.setVisble(R.id.ird_img_overtime, View.VISIBLE);
            }else{// 未抢光
                // 红色字体 黄色字体
                view.setColor("#ED0000", "#FFAA00");
                // INVISIBLE, not GONE, keeps the overlay's space, so cell layout is the same
                // whether or not an item is sold out.
                holder.setVisble(R.id.ird_img_overtime, View.INVISIBLE);
            }

            holder.setImageLoad(mContext, R.id.ird_img, data.img);
            // For isNormal users null is passed instead of the commission.
            if(GlobalInfo.getInstance().isNormal()){// 普通游客
                view.setEarnMoney(data.price + "", null, "small");
            }else{
                view.setEarnMoney(data.price + "", data.commision + "", "small");
            }
            holder.setText(R.id.ird_title, data.text);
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
