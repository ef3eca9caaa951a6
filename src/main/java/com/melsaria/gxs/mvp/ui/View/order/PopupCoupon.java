/*
 * Shows a full-screen popup at the bottom that lists coupons, lets the user tick one, and reports
 * the ticked coupon when the close button is pressed. setData binds the list and picks the
 * starting selection. Tapping a row's tick icon posts that row's position through handler, which
 * updates selectIndex and redraws the list, and the redraw stores the matching coupon in
 * selectCouponEntity. The close button passes that coupon to OnCouponClick and then dismisses;
 * other ways of dismissing report nothing.
 */
package com.melsaria.gxs.mvp.ui.View.order;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshListView;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterListView;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderListView;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;

import java.util.List;

/**
 * Description:优惠券筛选选择界面
 */
public class PopupCoupon {

    private View popupView;
    private PopupWindow popupWindow;
    private LinearLayout vClose;
    private PullRefreshListView  vListView;
    private RelativeLayout vNodata;

    private List<CouponsEntity> mCanUseCoupons;

    private Context mContext;
    private TranslateAnimation animation;
    private OnCouponClick onCouponClick;

    public PopupCoupon(Context ctx){
        this.mContext = ctx;
        createPopupWindow();
    }


    private void createPopupWindow(){
        // The null check makes this build the window once; the constructor is its only caller.
        if (popupWindow == null){
            popupView = View.inflate(mContext, R.layout.order_commit_coupon_list, null);
            popupWindow = new  PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The listener is empty, so dismissing with the back key or an outside touch never
            // reaches onCouponClick.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            // With a background drawable set, plus focusable and outside-touchable, a touch
            // outside the window or the back key dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The animation slides the content up from one parent height below its place to its
            // final position over 200 ms, speeding up as it goes.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f , Animation.RELATIVE_TO_PARENT, 0.0f ,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            vListView = (PullRefreshListView) popupView.findViewById(R.id.accl_list);
            vNodata = (RelativeLayout) popupView.findViewById(R.id.occl_nodata);

            // The coupon list is static: neither pull-down refresh nor the load-more footer is
            // used.
            vListView.setEnableRefreshing(false);
            vListView.setEnableLoadMore(false);
            vClose = (LinearLayout) popupView.findViewById(R.id.occl_close);
            vClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCouponClick != null){
                        // Reports the selected coupon. This is null for a null or empty list.
                        onCouponClick.selectData(selectCouponEntity);
                    }
                    dismiss();
                }
            });
        }
    }

    public void dismiss() {
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public void showPopup(View parentView) {
        if (popupWindow != null){
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The slide-in animation restarts each time the popup is shown.
            popupView.startAnimation(animation);
        }
    }

    public void setData(List<CouponsEntity> entity) {
        mCanUseCoupons = entity;
        // The index is reset first so that a list with no flagged coupon selects index 0.
        selectIndex = 0;
        // When several coupons have isSelect set, the last one wins: flags false, true, true give
        // selectIndex 2.
        for (int i = 0; mCanUseCoupons != null && i < mCanUseCoupons.size(); i++) {
            if (mCanUseCoupons.get(i).isSelect) {
                selectIndex = i;
            }
        }
        // A null or empty list shows the empty view and clears the selection. Any earlier adapter stays on the list.
        if (mCanUseCoupons != null && mCanUseCoupons.size() > 0){
            vNodata.setVisibility(View.GONE);
            // This is set here so the close button reports a coupon even if the user never taps a
            // row.
            selectCouponEntity = mCanUseCoupons.get(selectIndex);

            // A new adapter is built on each call and kept in adapterListView so the handler can
            // refresh it.
            adapterListView = new BaseAdapterListView<CouponsEntity>(mContext,mCanUseCoupons, R.layout.order_commit_coupon_layout) {
                @Override
                public void convert(final BaseHolderListView helper, CouponsEntity s, int position) {

                    helper.setText(R.id.tvPriceNum, s.couponAmount + "");
                    helper.setText(R.id.tvTitle, s.couponName + "");
                    if(!TextUtils.isEmpty(s.couponDesc)){
                        helper.setText(R.id.tvContent, s.couponDesc);
                    }else{
                        helper.setText(R.id.tvContent, s.goodsCouponsDes);
                    }


                    // limitType 1 shows the minimum spend from limitAmount and 2 shows that there
                    // is no threshold; any other value leaves tvPriceCondition as this call found
                    // it.
                    if(1 == s.limitType){
                            helper.setText(R.id.tvPriceCondition, "满" + s.limitAmount + "元可用");
                    }else if(2 == s.limitType){
                        helper.setText(R.id.tvPriceCondition, "无门槛");
                    }


                    // The start date comes from usStartTime when it is positive and otherwise from
                    // useStartTime; the end date always comes from useEndTime.
                    helper.setText(R.id.tvTimeRange,  (s.usStartTime > 0 ? TimeUtil.getYMd(s.usStartTime):TimeUtil.getYMd(s.useStartTime)) + "-" + TimeUtil.getYMd(s.useEndTime));

                    // 选中状态由 selectIndex 决定
                    if (selectIndex == helper.getPosition()){
                        // A clicked selection is recorded during binding, so selectCouponEntity
                        // changes once the chosen row is drawn.
                        selectCouponEntity = s;
                        helper.setImageResource(R.id.ivHavGet, R.drawable.icon_frame_select);
                    }else {
                        helper.setImageResource(R.id.ivHavGet, R.drawable.icon_frame);
                    }

                    // A tap only queues a message; the selection changes when handler runs and the
                    // list redraws.
                    helper.setOnclick(R.id.ivHavGet, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Message msg = handler.obtainMessage();
                            msg.what=0;
                            msg.arg1= helper.getPosition();
                            // sendMessage defers the update to the looper of the thread that built
                            // this popup.
                            handler.sendMessage(msg);
                        }
                    });
                }
            };
            vListView.setAdapter(adapterListView);
        }else {
            selectCouponEntity = null;
            vNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setData sets it to the coupon whose isSelect is true, or to the first coupon when none is.
     */
    int selectIndex=0;
    /**
     * This holds the adapter from the last non-empty setData.
     */
    BaseAdapterListView adapterListView;

    /**
     * The handler is created while the popup is constructed, on that thread's looper; each message
     * carries a row position in arg1.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only selectIndex changes here; selectCouponEntity follows when convert redraws that
            // row.
            selectIndex= msg.arg1;
            adapterListView.notifyDataSetChanged();
            return false;
        }
    });

    /**
     * The close button reads this value; it is set by setData and by convert for the row at
     * selectIndex.
     */
    private CouponsEntity selectCouponEntity;

    /**
     * 除了position的其他值设置为false
     * @param position
     */
    private void setNotExceptSelect(int position){
        // A null list is skipped, and the flag at position is left as it was, not set to true.
        if (mCanUseCoupons != null){
            for (int i=0; i < mCanUseCoupons.size(); i++){
                if (i != position){
                    mCanUseCoupons.get(i).isSelect = false;
                }
            }
        }
    }

    public interface OnCouponClick{
        /**
         * This is called once per close-button press, before the popup dismisses.
         */
        void selectData(CouponsEntity s);
    }

    public void setOnCouponClick(OnCouponClick onCouponClick){
        this.onCouponClick = onCouponClick;
    }

}
