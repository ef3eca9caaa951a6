/*
 * Feeds a fixed grid of service shortcuts to a BaseQuickAdapter: the names are the adapter data,
 * and the icons are looked up by layout position in a parallel array. setIsShop chooses the
 * four-entry normal set or the eight-entry shop set and replaces the data, so each name array must
 * stay index-aligned with its icon array.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyServiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isShop = false;
    private String[] serviceNormalName={"立即开店","我的粮票","我的地址","在线客服"};
    private int[] serviceNormalIcon={R.drawable.mine_server_shop,R.drawable.mine_server_voucher,R.drawable.mine_server_address,R.drawable.mine_servercustomer};
    /**
     * Index-aligned with serviceShoplIcon: entry i shows name i and icon i.
     */
    private String[] serviceShoplName={"邀请开店","粮票","收藏","足迹","地址","客服","我的邀请人","我的收益"};
    private int[] serviceShoplIcon={R.drawable.mine_server_invite,R.drawable.mine_server_voucher,R.drawable.mine_server_collection,R.drawable.mine_server_recording,R.drawable.mine_server_address,R.drawable.mine_servercustomer,R.drawable.mine_server_inviters,R.drawable.icon_income};


    public MyServiceAdapter(boolean isShop) {
        super(R.layout.my_service_item);
        setIsShop(isShop);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
       // The icon index is the holder's layout position, not an index into the data, so name and
       // icon match only while the first item sits at position 0.
       int pos= holder.getLayoutPosition();
        ImageView ivIcon=holder.getView(R.id.ivIcon);
        holder.setText(R.id.tvName,item);
        // Shop mode indexes the icon array with no bounds check, relying on the eight shop names
        // lining up with the eight shop icons.
        if (isShop){
            ImageLoader.with(mContext).load(serviceShoplIcon[pos]).asCircle().into(ivIcon);
        }else if (pos < serviceNormalIcon.length) {
            // FragmentMy fills ten cells: the ones past the four icons stay without one
            ImageLoader.with(mContext).load(serviceNormalIcon[pos]).asCircle().into(ivIcon);
        }

    }
    /**
     * Rebuilds the whole data list from the chosen name array and passes it to replaceData, which
     * refreshes the grid; calling this again switches between the sets.
     */
    public void setIsShop(boolean isShop){
        this.isShop=isShop;
        List<String> data=new ArrayList<>();
        if(isShop){
            for(int i=0;i<serviceShoplName.length;i++){
                data.add(serviceShoplName[i]);
            }
        }else {
            for(int i=0;i<serviceNormalName.length;i++){
                data.add(serviceNormalName[i]);
            }
        }
        replaceData(data);
    }
}
