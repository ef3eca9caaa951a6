/*
 * Group row holder for the expandable sales list. bindView fills the row from a SaleroomEntity,
 * hides the top divider on the first group and sets the arrow to match the entity's expand flag.
 * It also installs a click handler that calls the ItemClickListener, flips the flag and animates
 * the arrow half a turn. Because the expand state lives on the entity, rebinding a recycled row
 * restores the arrow without animation.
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
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.ItemClickListener;

public class ParentViewHolder extends BaseViewHolder_SaleManage{
    private View view;
    private Context mContext;
    private ImageView expand;
    private TextView mSaleTotal;
    private TextView mSaleDelay;
    private TextView mDayTime;
    private RelativeLayout containerLayout;
    private View mViewLine;

    public ParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * 绑定数据
     *
     * @param saleroomEntity
     */
    public void bindView(final SaleroomEntity saleroomEntity, int groupPosition, final ItemClickListener listener) {

        containerLayout = (RelativeLayout) view.findViewById(R.id.rlMainWrapper);
        mSaleTotal = (TextView) view.findViewById(R.id.saleTotal);
        mSaleDelay = (TextView) view.findViewById(R.id.saleDelay);
        mDayTime = (TextView) view.findViewById(R.id.dayTime);
        expand = (ImageView)view.findViewById(R.id.ivArrow);
        mViewLine = view.findViewById(R.id.viewline);
        RelativeLayout.LayoutParams expandParams = (RelativeLayout.LayoutParams) expand.getLayoutParams();
        expand.setLayoutParams(expandParams);
        mSaleTotal.setText(String.valueOf("￥" + saleroomEntity.getSalesAmount()));
        mSaleDelay.setText(String.valueOf("￥" + saleroomEntity.getProfitAmount()));
        mDayTime.setText(String.valueOf(saleroomEntity.getTimeStr()));
        // Group 0 has no divider above it.
        if (groupPosition == 0){
            mViewLine.setVisibility(View.GONE);
        } else{mViewLine.setVisibility(View.VISIBLE);}

        // The fixed angle must be set on every bind, because a recycled row keeps the arrow
        // rotation of its last item.
        if(saleroomEntity.isExpand()){
            expand.setRotation(180f);
        }else{
            expand.setRotation(0f);
        }
        containerLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener a tap does nothing, not even toggling the flag.
                if (null != listener) {
                    if (saleroomEntity.isExpand()) {
                        // The listener runs before the flag changes, so isExpand() is still true
                        // during onHideChildren and still false during onExpandChildren.
                        listener.onHideChildren(saleroomEntity);
                        saleroomEntity.setExpand(false);
                        // The arrow turns from 180 to 0 degrees here, and the reverse on expand.
                        rotationExpandIcon(180f, 0f);
                    } else {
                        listener.onExpandChildren(saleroomEntity);
                        saleroomEntity.setExpand(true);
                        rotationExpandIcon(0f, 180f);
                    }
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(float from, float to) {
        // Rotation expand icon
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            // Runs for 500 ms and slows toward the end; each frame writes the animated angle
            // straight to the arrow.
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator)
                {
                    expand.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }
}
