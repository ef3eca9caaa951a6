/*
 * Shows one parent row of a sale-history list: bindView fills the sales amount, profit amount and
 * time label from a SaleHistoryEntity.ListBean, and sets the arrow's angle from the bean's expand
 * flag. The expanded state lives in the bean, not in the holder, so a reused holder redraws
 * correctly just by reading it again. A tap on the row wrapper calls the listener's
 * onExpandChildren or onHideChildren, flips the flag, and animates the arrow toward the angle that
 * bindView would set for the new state.
 */
package com.melsaria.gxs.mvp.ui.base.holder;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.ItemClickListener_saleHistory;

public class ParentViewHolder_saleHistory extends BaseViewHolder_SaleManage {
    private TextView mSaleTotal;
    private TextView mSaleDelay;
    private TextView mDayTime;
    private View mViewLine;
    private ImageView expand;
    private RelativeLayout containerLayout;
    /**
     * Keeps itemView so that bindView can look up the child views on each call.
     */
    private View view;
    private Context mContext;

    public ParentViewHolder_saleHistory(Context mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        view = itemView;

    }

    /**
     * Looks up every child view on each call instead of caching them in the constructor. Only
     * position is read here, to decide whether the divider shows.
     */
    public void bindView(final SaleHistoryEntity.ListBean listBean, int position, final ItemClickListener_saleHistory listener, int position2) {

        containerLayout = (RelativeLayout) view.findViewById(R.id.rlMainWrapper);
        mSaleTotal = (TextView) view.findViewById(R.id.saleTotal);
        mSaleDelay = (TextView) view.findViewById(R.id.saleDelay);
        mDayTime = (TextView) view.findViewById(R.id.dayTime);
        expand = (ImageView) view.findViewById(R.id.ivArrow);
        mViewLine = view.findViewById(R.id.viewline);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) expand.getLayoutParams();
        expand.setLayoutParams(layoutParams);

        // Each amount is prefixed with the yuan sign, so a sales amount of 12.5 shows as ￥12.5.
        mSaleTotal.setText(String.valueOf("￥" + listBean.getSalesAmount()));
        mSaleDelay.setText(String.valueOf("￥" + listBean.getProfitAmount()));
        mDayTime.setText(String.valueOf(listBean.getTimeStr()));
        // The rotation is set on every bind so that a reused holder does not keep the previous
        // row's arrow angle. 180 degrees marks an expanded row and 0 a collapsed one.
        if (listBean.isExpand()) {
            expand.setRotation(180f);
        } else {
            expand.setRotation(0f);
        }

        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With a null listener the tap does nothing, and both the flag and the arrow stay
                // as they are.
                if (listener != null) {
                    if (listBean.isExpand()) {
                        // The listener is called before the flag flips, so at that moment it still
                        // sees the bean as expanded.
                        listener.onHideChildren(listBean);
                        listBean.setExpand(false);
                        rotationExpandIcon(180f, 0f);


                    } else {
                        listener.onExpandChildren(listBean);
                        listBean.setExpand(true);
                        // Animates from 0 to 180, which ends on the same angle bindView gives an
                        // expanded bean.
                        rotationExpandIcon(0f, 180f);

                    }
                }
            }
        });
        // The first row hides its divider, and GONE also frees the divider's space. Every other
        // row must set it back to VISIBLE, because a holder reused from position 0 would otherwise
        // keep it hidden.
        if(position==0){

            mViewLine.setVisibility(View.GONE);
        }else{
            mViewLine.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Rotates the arrow from one angle to another over 500 ms with deceleration. Below Honeycomb
     * no animation runs at all, and the arrow keeps its old angle until the next bind.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(float from, float to) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Each frame copies the animated value into the rotation. With the default
                    // decelerate curve 1-(1-t)², halfway through a 0 to 180 run gives 0.75 × 180 =
                    // 135 degrees.
                    expand.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }
}
