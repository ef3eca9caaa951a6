/*
 * Renders the linked-account list: row 0 is a WeChat header, and each later row is one bound
 * account from datas, shifted down by one. getItemCount and onBindViewHolder share that offset, so
 * a null or empty list still yields the single header row, which then offers authorization. Row
 * taps are forwarded through the OnClick callback registered with setOnClick; until one is set,
 * taps do nothing.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;

import java.util.List;

public class AdapterRelateAccount extends BaseAdapterRecycler {
    List<WexinEntity> datas;
    /**
     * Callback for row taps. onItemClick receives the tapped account, and onAuthorizationClick
     * fires from the header when no account is bound.
     */
    public interface  OnClick{
        void onItemClick(WexinEntity weixinEntity);
        void onAuthorizationClick();
    }
    private OnClick onClick;
    public AdapterRelateAccount(Context context, List<WexinEntity> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        return  inflate(R.layout.adapter_relate_account, parent);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, int position) {
        // Position 0 is always the header; its look depends on whether any account exists.
        if(position==0){
            if(null!=datas&&datas.size()>0){
                holder.setImageResources(R.id.ara_image, R.drawable.icon_weixin);
                holder.setText(R.id.ara_name,"微信账号关联");
                holder.setTextColor(R.id.ara_name,mContext.getResources().getColor(R.color.color_333333));
                holder.setVisble(R.id.ara_llbinding, View.GONE);
                // The listener is cleared because holders are recycled, and a reused holder could
                // otherwise keep a listener from an earlier binding.
                holder.setOnclick(R.id.ara_item, null);

            }else{
                // Unbound state: the header shows the WeChat icon and a red not-bound label, and a
                // tap asks for authorization.
                holder.setImageResources(R.id.ara_image, R.drawable.icon_weixin);
                holder.setText(R.id.ara_name,"微信");
                holder.setTextColor(R.id.ara_binding,mContext.getResources().getColor(R.color.color_ED0000));
                holder.setText(R.id.ara_binding,"未绑定");
                holder.setOnclick(R.id.ara_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=onClick){
                            onClick.onAuthorizationClick();
                        }
                    }
                });
            }

        }else{
            // Rows after the header map to datas index position-1, so position 1 shows
            // datas.get(0).
            WexinEntity  entity = datas.get(position-1);
            holder.setImageLoadCircle(mContext,R.id.ara_image,entity.iconUrl);
            holder.setText(R.id.ara_name,entity.nickName);
            holder.setTextColor(R.id.ara_name,mContext.getResources().getColor(R.color.color_666666));
            holder.setTextColor(R.id.ara_binding,mContext.getResources().getColor(R.color.color_666666));
            holder.setText(R.id.ara_binding,"解除绑定");
            holder.setVisble(R.id.ara_llbinding, View.VISIBLE);
            // The entity is captured at bind time, so the tap reports the account this row is
            // showing.
            holder.setOnclick(R.id.ara_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null!=onClick){
                        onClick.onItemClick(entity);
                    }
                }
            });
        }

    }

    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        // Null or empty data still gives one row, so the header can show the unbound prompt;
        // otherwise N accounts give N+1 rows, for example 2 accounts give 3 rows.
        if(null==datas||datas.size()<1) return 1;
        return datas.size()+1;
    }
}
