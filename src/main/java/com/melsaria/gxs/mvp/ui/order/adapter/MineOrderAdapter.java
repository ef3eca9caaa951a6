/*
 * Binds each order in the order list: its goods rows inside llItemParent, item count, payable
 * amount, creation time, status text and up to two action buttons. Action buttons and the delete
 * icon report to IOrderActionListener with the action, the order and the holder's position at
 * click time. Goods child views are kept in the row and reused across binds, with extra ones
 * hidden rather than removed.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.GoodEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderActionEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderStatusEntity;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

import java.util.ArrayList;

public class MineOrderAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    /**
     * Optional; every click checks it for null, so taps are ignored when it is not set.
     */
    IOrderActionListener mListener;

    public MineOrderAdapter() {
        super(R.layout.mine_order_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        LinearLayout llItemParent = helper.getView(R.id.llItemParent);
        TextView tvOrderStatus = helper.getView(R.id.tvOrderStatus);
        TextView tvPay = helper.getView(R.id.tvPay);
        TextView tvCancelOrder = helper.getView(R.id.tvCancelOrder);
        TextView tvGoodNum = helper.getView(R.id.tvGoodNum);
        TextView tvGoodsPay = helper.getView(R.id.tvGoodsPay);
        TextView tvCreateTime = helper.getView(R.id.tvCreateTime);
        LinearLayout llOrderDelWrapper = helper.getView(R.id.llOrderDelWrapper);

        final int pos = helper.getLayoutPosition();
        // A null goods list binds an empty list, which hides any goods rows left from an earlier
        // bind.
        if (item.getGoodsList() != null) {
            int size = item.getGoodsList().size();
            bindOrderDetailItem(item.getGoodsList(), llItemParent);

        } else {
            bindOrderDetailItem(new ArrayList<GoodEntity>(), llItemParent);
        }
        OrderStatusEntity wfStatus = item.getWfStatus();
        tvGoodNum.setText("共" + item.getTotalCount() + "件");
        tvGoodsPay.setText(item.getPayableAmount() + "");
        tvCreateTime.setText(TimeUtil.getSecond(item.getCreateTime()));
        // When remove is 1 the row shows the status name next to a delete icon instead of the
        // normal status text.
        if (wfStatus.getRemove() == 1) {
            //删除节点
            TextView tvOrderStatusDel = helper.getView(R.id.tvOrderStatusDel);
            tvOrderStatus.setVisibility(View.GONE);
            llOrderDelWrapper.setVisibility(View.VISIBLE);
            tvOrderStatusDel.setText(wfStatus.getStatusName());
            helper.getView(R.id.ivDelete).setOnClickListener(v ->
            {
                if (mListener != null) {
                    OrderActionEntity entity = new OrderActionEntity();
                    // The delete icon sends a new action with code "REMOVE_COMPLETE" rather than
                    // one from the order's own actions.
                    entity.setActionCode("REMOVE_COMPLETE");
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the list.
                    mListener.onOrderActionClick(entity, item, helper.getLayoutPosition());
                }
            });
        } else {
            tvOrderStatus.setVisibility(View.VISIBLE);
            llOrderDelWrapper.setVisibility(View.GONE);
            // The trimmed main state is preferred, with the status name as the fallback when it is
            // empty.
            if (!TextUtils.isEmpty(wfStatus.getMainState())) {
                tvOrderStatus.setText(wfStatus.getMainState().trim());
            } else {
                tvOrderStatus.setText(wfStatus.getStatusName());
            }
        }
        // The first action goes to tvPay and the second to tvCancelOrder; any further actions are
        // not shown. With no actions, both buttons are hidden.
        if (wfStatus.getActions() != null && wfStatus.getActions().size() > 0) {
            tvPay.setVisibility(View.VISIBLE);
            OrderActionEntity actionEntity = wfStatus.getActions().get(0);
            tvPay.setText(actionEntity.getActionName());
            tvPay.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onOrderActionClick(actionEntity, item, helper.getLayoutPosition());
            });
            if (wfStatus.getActions().size() > 1) {
                tvCancelOrder.setVisibility(View.VISIBLE);
                OrderActionEntity actionEntity1 = wfStatus.getActions().get(1);
                tvCancelOrder.setText(actionEntity1.getActionName());
                tvCancelOrder.setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onOrderActionClick(actionEntity1, item, helper.getLayoutPosition());
                });
            } else {
                tvCancelOrder.setVisibility(View.GONE);
            }
        } else {
            tvPay.setVisibility(View.GONE);
            tvCancelOrder.setVisibility(View.GONE);
        }

    }

    /**
     * 将多出部分隐藏，进行复用
     */
    private void bindOrderDetailItem(ArrayList<GoodEntity> list, ViewGroup target) {
        // Makes the container hold at least one child per goods item; for example, 1 child and 3
        // goods inflate 2 more, while 4 children and 2 goods hide the last 2. Children are never
        // removed, so the container only grows.
        int size = list.size();
        int count = target.getChildCount();
        if (count < size) {
            int defCount = target.getChildCount();
            int defViewSize = size - defCount;
            for (int i = 0; i < defViewSize; i++) {
                View child = LayoutInflater.from(mContext).inflate(R.layout.order_item_layout, null);
                target.addView(child);
            }
        } else if (count > size) {
            for (int i = target.getChildCount() - 1; i >= size; i--) {
                target.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Every child that gets filled is set visible again, since an earlier bind may have hidden
        // it.
        for (int i = 0; i < size; i++) {
            View child = target.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            ImageView ivGoodImg = (ImageView) child.findViewById(R.id.ivGoodImg);
            TextView tvTitle = (TextView) child.findViewById(R.id.tvTitle);
            TextView tvPrice = (TextView) child.findViewById(R.id.tvPrice);
            TextView tvNum = (TextView) child.findViewById(R.id.tvNum);
            TextView tvContent = (TextView) child.findViewById(R.id.tvContent);
            GoodEntity entity = list.get(i);
            ImageLoader.with(mContext)
                    .load(entity.getSkuImgURL())
                    .into(ivGoodImg);
            tvTitle.setText(entity.getSpuName());
            tvPrice.setText("￥ " + entity.getPrice());
            // An empty spec clears the text so a reused child does not keep the previous item's
            // spec.
            if (TextUtils.isEmpty(entity.getSkuSpecs())) {
                tvContent.setText("");
            } else {
                tvContent.setText(entity.getSkuSpecs());
            }
            tvNum.setText("X " + entity.getCount());
        }
    }

    public void setOrderActionListener(IOrderActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the tapped action, its order and the row's position.
     */
    public interface IOrderActionListener {
        void onOrderActionClick(OrderActionEntity entity, OrderEntity item, int position);
    }
}
