/*
 * Renders coupon entries in one of three modes chosen by flags set before rendering: claimable
 * when enableGet is set, expired or used when isOut is set, and usable otherwise, where isMine
 * changes only the button label. In edit mode each row shows a selection box. Selected entries are
 * kept as logId strings in riceIds, which getCouponsIdsStr joins with commas. The listener hears
 * through showSelectAll when the selection becomes empty or covers every row. Tapping claim marks
 * the item selected, queues a message to the internal handler that refreshes that row, then calls
 * getConpous.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.ui.View.PriceTextView;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RiceListAdapter extends BaseQuickAdapter<CouponsEntity,BaseViewHolder> {

    /**
     * Row width is the screen width less 20dp, computed once when the adapter is built and applied
     * to every bound row.
     */
    private int width= UiUtils.getScreenWidth(BaseApplication.getInstance())- UiUtils.dip2px(BaseApplication.getInstance(),20);
    private boolean enableGet=false;
    private boolean isOut = false;
    IConpousListener mListener;
    private boolean isEditer=false;

    private boolean isMine;

    /**
     * Selected coupons as logId strings in tap order; the toggle in convert and addRiceId both
     * keep duplicates out.
     */
    private List<String> riceIds=new ArrayList<>();

    public RiceListAdapter() {
        super(R.layout.good_rice_item_layout);
    }

    public void setEnableGet(boolean enableGet) {
        this.enableGet = enableGet;
    }

    public void isOutRice(boolean isOut){
        this.isOut = isOut;
    }

    public void isMineRice(boolean isMine){
        this.isMine = isMine;
    }

    /**
     * Leaving edit mode also drops the selection, and the full refresh shows or hides the edit
     * wrapper on every visible row.
     */
    public void setEditer(boolean editer) {
        this.isEditer = editer;
        if (!isEditer){
            clearRiceIds();
        }
        notifyDataSetChanged();
    }

    public void clearRiceIds(){
        riceIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Joins ids in selection order without a trailing separator, e.g. ["7","12","30"] gives
     * "7,12,30"; an empty selection gives "".
     */
    public String getCouponsIdsStr(){
        String riceIdStr="";
        if (riceIds !=null && riceIds.size()>0){
            for (int i=0; i<riceIds.size(); i++){
                if (i==0){
                    riceIdStr=riceIds.get(i);
                }else {
                    riceIdStr+=","+riceIds.get(i);
                }
            }
        }
        return riceIdStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponsEntity item) {
        // Set on every bind because recycled row views may come from a layout with a different
        // width.
        helper.getView(R.id.rlMainRice).getLayoutParams().width=width;
        ImageView ivRiceBg =helper.getView(R.id.ivRiceStatus);
        PriceTextView tvMoney =helper.getView(R.id.tvPriceNum);
        TextView tvCondition =helper.getView(R.id.tvPriceCondition);

        ImageView ivCollection =helper.getView(R.id.ivCollectionStatus);
        ImageView ivHavGet =helper.getView(R.id.ivHavGet);
        TextView tvRiceGet =helper.getView(R.id.tvRiceGet);
        TextView tvTitle =helper.getView(R.id.tvTitle);
        TextView tvContent =helper.getView(R.id.tvContent);
        TextView tvTimeRange =helper.getView(R.id.tvTimeRange);
        View editerLayout =helper.getView(R.id.rlEditWrapper);

        // The cast drops any fraction, so an amount of 9.9 shows as "￥9".
        tvMoney.setPrice("￥"+((int)item.couponAmount));
        // A limitAmount of exactly 2 shows the no-threshold label; any other value shows "满X元可用"
        // with the raw amount, e.g. 50 gives "满50元可用".
        if (item.limitAmount==2){
            tvCondition.setText("无门槛");
        }else{
            tvCondition.setText("满"+item.limitAmount+"元可用");
        }

        if (isEditer){
            editerLayout.setVisibility(View.VISIBLE);
        }else{
            editerLayout.setVisibility(View.GONE);
        }

        tvTitle.setText(item.couponName);
        // A non-empty joinCouponName replaces couponName as the title.
        if (!TextUtils.isEmpty(item.joinCouponName)){
            tvTitle.setText(item.joinCouponName);
        }
        if (!TextUtils.isEmpty(item.couponDesc)){
            tvContent.setText(item.couponDesc);
        }else{
            tvContent.setText(item.goodsCouponsDes);
        }

        // enableGet is checked first, so it wins over isOut when both are set; isOut wins over the
        // default usable mode.
        if (enableGet){
            // A redemption of 1 shows the already-claimed badge and hides the claim button, which
            // then gets no listener in this bind.
            if (item.redemption==1){
                ivRiceBg.setImageResource(R.drawable.rice_disable);
                ivHavGet.setVisibility(View.VISIBLE);
                tvRiceGet.setVisibility(View.GONE);
            }else{
                ivRiceBg.setImageResource(R.drawable.rice_enable);
                ivHavGet.setVisibility(View.GONE);
                tvRiceGet.setVisibility(View.VISIBLE);
                tvRiceGet.setText("立即领取");
                tvRiceGet.setOnClickListener(v -> {
                    if (mListener!=null){
                        // enableGet is read again at tap time, so if it was cleared after binding,
                        // the same button calls userConpous instead.
                        if (enableGet){
                            item.isSelect=true;
                            //回调更改Item状态
                            Message msg= handler.obtainMessage();
                            // The position is read when the tap happens, not when the row was
                            // bound. The handler then calls notifyItemChanged on a later
                            // message-loop pass instead of inside the click.
                            msg.obj=helper.getLayoutPosition();
                            handler.sendMessage(msg);
                            mListener.getConpous(item);
                        }else{
                            mListener.userConpous(item);
                        }
                    }
                });
            }
        }else if (isOut){
            // status 2 and 3 get their own badges; every other status falls back to the generic
            // out badge.
            if (item.status==2){
                ivHavGet.setImageResource(R.drawable.rice_status_over);
            }else if (item.status==3){
                ivHavGet.setImageResource(R.drawable.rice_status_used);
            }else{
                ivHavGet.setImageResource(R.drawable.rice_status_out);
            }
            ivRiceBg.setImageResource(R.drawable.rice_disable);
            ivHavGet.setVisibility(View.VISIBLE);
            tvRiceGet.setVisibility(View.GONE);
        } else {
            ivRiceBg.setImageResource(R.drawable.rice_enable);
            ivHavGet.setVisibility(View.GONE);
             tvRiceGet.setVisibility(View.VISIBLE);
            // Only the label differs; the click handler below behaves the same either way.
            if (isMine){
                tvRiceGet.setText("立即使用");
            }else {
                tvRiceGet.setText("可用商品");
            }
            tvRiceGet.setOnClickListener(v -> {
                // A non-empty action other than "HOME" opens the goods list filtered by couponId.
                // Otherwise MainActivity is started and EventMain(1) is posted on the default
                // EventBus.
                if (!TextUtils.isEmpty(item.action) && !item.action.equals("") && !item.action.equals("HOME")){
                    Intent intent = new Intent(mContext, ActivityGoodList.class);
                    intent.putExtra("couponsId",item.couponId);
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);

                    EventMain event = new EventMain(1);
                    EventBus.getDefault().post(event);
                }

            });
        }

        // A positive usStartTime is preferred over useStartTime as the start of the displayed
        // range; the end always comes from useEndTime.
        if (item.usStartTime > 0){
            tvTimeRange.setText(TimeUtil.getDays(item.usStartTime)+"-"+TimeUtil.getDays(item.useEndTime));
        }else {
            tvTimeRange.setText(TimeUtil.getDays(item.useStartTime)+"-"+TimeUtil.getDays(item.useEndTime));
        }


        // The box state is restored from riceIds on each bind, since a recycled view may still
        // show another row's icon.
        if (riceIds.contains(""+item.logId)){
            ivCollection.setImageResource(R.drawable.icon_frame_select);
        }else {
            ivCollection.setImageResource(R.drawable.icon_frame);
        }

        helper.setOnClickListener(R.id.rlEditWrapper, v -> {
            // 切换选中与取消选中的时候不需要调用刷新,直接更新图标即可
            String itemId =""+ item.logId;
            if (riceIds.contains(itemId)) {
                riceIds.remove(itemId);
                ivCollection.setImageResource(R.drawable.icon_frame);
            } else {
                riceIds.add(itemId);
                ivCollection.setImageResource(R.drawable.icon_frame_select);
            }
            // The listener hears only at the two ends. With 3 rows, selecting the third reports
            // true and clearing the last one reports false, but dropping from 3 to 2 reports
            // nothing.
            if (riceIds == null || riceIds.size() == 0){
                if (mListener != null){
                    mListener.showSelectAll(false);
                }
            }else {
                if (riceIds != null && riceIds.size() == getItemCount()){
                    if (mListener != null) {
                        mListener.showSelectAll(true);
                    }
                }
            }
        });
    }

    /**
     * Neither this nor removeRiceId refreshes the list, so callers must notify afterwards for the
     * boxes to redraw.
     */
    public void addRiceId(String riceId){
        if (!riceIds.contains(riceId)) {
            riceIds.add(riceId);
        }
    }

    public void removeRiceId(String riceId){
        riceIds.remove(riceId);
    }

    public void setIConpousListener(IConpousListener mListener){
        this.mListener=mListener;
    }

    /**
     * convert calls getConpous for a claim and userConpous when the claim button is tapped while
     * enableGet is off. The edit-box toggle calls showSelectAll when the selection becomes empty
     * or full.
     */
    public interface IConpousListener{
        void getConpous(CouponsEntity item);

        void userConpous(CouponsEntity item);

        void showSelectAll(boolean boo);
    }


    /**
     * 刷新指定位置的Item
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj holds the boxed layout position set by the claim click. Returning false lets
            // the Handler's own handleMessage run after this callback.
            int position = (int) msg.obj;
            notifyItemChanged(position);
            return false;
        }
    });

}
