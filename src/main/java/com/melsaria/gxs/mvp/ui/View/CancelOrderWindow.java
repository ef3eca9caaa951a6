/*
 * Builds an overlay panel that slides up with a list of order-cancellation reasons; the user
 * highlights one, and confirming passes the stored action string and that reason to
 * IDeleteListener.cancelOrder. show() first asks for confirmation through a WarmDialog, while
 * showDirect() opens the panel at once. Both open paths set isShow to true, and the shared
 * AnimListener reads that flag. After a slide-in it only clears the flag; after a slide-out, when
 * the flag is already false, it hides the whole overlay. The selected reason is recorded while a
 * row is being bound, so setDatas must supply reasons before anything can be chosen.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.tools.ViewConstansPointUtil;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderWindow extends FrameLayout implements View.OnClickListener {
    private boolean isShow = false;
    private RecyclerView cancelRecycleView;
    private CancelAdapter cancelAdapter;
    private String lastContent = null;
    private List<OrderReasonEntity> cancenDatas=new ArrayList<>();
    private View rlTopWrapper,tvComplete,tvCancel;
    private View rlMainLayout;
    private View parentView;
    /**
     * May be null; Complete then just closes the panel.
     */
    IDeleteListener mListener;
    private Animation animbottomOut; //隐藏动画
    private Animation animBottomIn;//弹出动画
    private OrderReasonEntity reasonEntity;
    private String action;
    private Context mContext;
    private int limitSendCount = 120;
    public void setDeleteListener(IDeleteListener listener){
        this.mListener=listener;
    }
    public interface IDeleteListener {
        void cancelOrder(String orderId,OrderReasonEntity reasonEntity);
    }
    public CancelOrderWindow(Context context){
        super(context);
        mContext=context;
        init();
    }
    public CancelOrderWindow(Context context,AttributeSet attrs) {
        super(context,attrs);
        mContext=context;
        init();
    }

    public void init(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentView= inflater.inflate(R.layout.cancel_order_layout, null);
        addView(parentView);
        initView();
        // The overlay starts hidden; only showDirect or the confirmed show makes it visible.
        parentView.setVisibility(View.GONE);
        rlMainLayout = findViewById(R.id.rlMainLayout);
        animbottomOut = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_out);
        // Fill-after keeps the panel at its end position when the animation finishes, so it does
        // not snap back before onAnimationEnd changes visibility.
        animbottomOut.setFillAfter(true);
        animbottomOut.setAnimationListener(new AnimListener());
        animBottomIn = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_in);
        animBottomIn.setFillAfter(true);
        animBottomIn.setAnimationListener(new AnimListener());
        FrameLayout alPhaFrameLayout=findViewById(R.id.alPhaFrameLayout);
        // A press outside rlMainLayout closes the panel; returning true consumes every overlay
        // touch, so nothing underneath receives it.
        alPhaFrameLayout.setOnTouchListener((v,event)->{
            if(event.getActionMasked() == MotionEvent.ACTION_DOWN && !ViewConstansPointUtil.checkViewConstansPoint(rlMainLayout, (int) event
                    .getX(), (int) event.getY())){
                hiden();
            }
            return true;
        });
    }

    private void initView(){
        cancelRecycleView=findViewById(R.id.cancelRecycleView);
        cancelAdapter=new CancelAdapter();
        cancelRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        cancelRecycleView.setAdapter(cancelAdapter);
        // Tapping a row only moves the highlight; the chosen reason is captured when the rows are
        // rebound.
        cancelAdapter.setOnItemClickListener((adapter, view, position) -> cancelAdapter.updateIndex(position));
        rlTopWrapper=findViewById(R.id.rlTopWrapper);
        // The empty listener makes the header clickable, so taps on it are consumed.
        rlTopWrapper.setOnClickListener(v->{
        });
        tvCancel=findViewById(R.id.tvCancel);
        tvComplete=findViewById(R.id.tvComplete);
        tvComplete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * Stores the caller's list itself. The highlight index is not reset, so it keeps its previous
     * position across new data.
     */
    public void setDatas(List<OrderReasonEntity> cancenDatas) {
        this.cancenDatas = cancenDatas;
        cancelAdapter.replaceData(this.cancenDatas);
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()){
          case R.id.tvCancel:
              hiden();
              break;
          case R.id.tvComplete:
              if(mListener!=null){
                  // action is null unless setAction was called. reasonEntity is null if no
                  // highlighted row has ever been bound, for example with an empty list.
                  mListener.cancelOrder(action,reasonEntity);
              }
              hiden();
              break;
      }
    }
    public void setAction(String action){
        this.action=action;
    }

    private class CancelAdapter extends BaseQuickAdapter<OrderReasonEntity,BaseViewHolder> {
        /**
         * Starts at 0, so the first row is highlighted and becomes the reason once it is bound.
         */
        int index=0;
        public CancelAdapter() {
            super(R.layout.cancel_order_item);
        }

        public void updateIndex(int position){
            // Ignores taps past the end; with 3 items, position 3 is rejected.
            if(position<mData.size()) {
                this.index = position;
                // Rebinds every row so the old highlight turns grey and convert records the new
                // reasonEntity.
                notifyDataSetChanged();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderReasonEntity item) {
            TextView tvValue=helper.getView(R.id.tvValue);
            int position=helper.getLayoutPosition();
             tvValue.setText(item.reasonName);
             if(position==index){
                 // Selection is a side effect of binding: whichever item is drawn at the
                 // highlighted position becomes the reason sent on Complete.
                 reasonEntity=item;
                 tvValue.setTextColor(Color.parseColor("#333333"));
                 tvValue.setBackgroundColor(Color.parseColor("#ffffff"));
             }else{
                 tvValue.setTextColor(Color.parseColor("#909090"));
                 tvValue.setBackgroundColor(Color.parseColor("#f5f5f5"));
             }
        }
    }

    public void show() {
        WarmDialog dialog=new WarmDialog(getContext());
        dialog.setDigViewTxt("确定取消该订单吗？","","确定","取消");
        dialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                // Opens only if the overlay is hidden and no open is in progress, so repeated
                // confirmations do not restart the slide-in.
                if (parentView.getVisibility() == View.GONE && !isShow) {
                    isShow = true;
                    // isShow is already true here, so onAnimationStart makes rlMainLayout visible
                    // again after an earlier slide-out hid it.
                    rlMainLayout.startAnimation(animBottomIn);
                    parentView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onCancel() {
              dialog.dismiss();
            }
        });
       dialog.show();
    }
    public void showDirect(){
        if (parentView.getVisibility() == View.GONE && !isShow) {
            isShow = true;
            rlMainLayout.startAnimation(animBottomIn);
            parentView.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Does not check visibility; the overlay stays visible until the slide-out ends and
     * AnimListener hides it.
     */
    public void hiden() {
        isShow = false;
        this.rlMainLayout.startAnimation(animbottomOut);
    }

    private class AnimListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {
            if (isShow) {
                rlMainLayout.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // After a slide-in the flag is cleared even though the panel stays visible, which is
            // why later checks use parentView visibility instead.
            if (isShow) {
                isShow = !isShow;
            } else {
                parentView.setVisibility(View.GONE);
                // A false flag here means a slide-out just ended, so both the panel and the
                // overlay are hidden.
                rlMainLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when it consumed a back press by starting the slide-out; returns false when
     * nothing was shown.
     */
    public boolean back() {
        if (parentView.getVisibility() == View.VISIBLE) {
            hiden();
            return true;
        }
        return false;
    }


    /**
     * Reads visibility rather than isShow, because the flag is cleared once the slide-in ends. It
     * still returns true during a slide-out until the animation finishes.
     */
    public boolean isShow() {
        return parentView.getVisibility() == View.VISIBLE;
    }


}
