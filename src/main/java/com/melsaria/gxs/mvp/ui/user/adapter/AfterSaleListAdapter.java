/*
 * Shows after-sale orders: each row has the creation time, the main state, the name of the first
 * workflow action and the first goods item of the order. The first action's code is passed with
 * that goods item's service number to a SaleClick listener on the progress label. Only the code
 * VIEW_PROCESS opens AfterSaleActivity with that service number. Every field is reset or
 * overwritten on each bind, so recycled rows do not show stale values.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.GoodEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderActionEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderEntity;
import com.melsaria.gxs.mvp.ui.order.AfterSaleActivity;
import com.melsaria.gxs.mvp.ui.util.TimeUtil;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

public class AfterSaleListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    public AfterSaleListAdapter() {
        super(R.layout.list_item_after_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        TextView timeTv = helper.getView(R.id.tvTime);
        TextView orderStatusTv = helper.getView(R.id.tvOrderStatus);
        TextView saleProgressTv = helper.getView(R.id.tvSaleProgress);
        timeTv.setText(TimeUtil.getSecond(item.getCreateTime()));
        // These defaults, an empty code and blank labels, stay in place when the order has no
        // workflow status or no actions.
        String code = "";
        orderStatusTv.setText("");
        saleProgressTv.setText("");
        if(item.getWfStatus()!=null){
            orderStatusTv.setText(item.getWfStatus().getMainState());
            if(item.getWfStatus().getActions()!=null&&item.getWfStatus().getActions().size()>0){
                // Only the first action is used: its name labels the progress text and its code
                // decides what a tap does.
                OrderActionEntity orderActionEntity = item.getWfStatus().getActions().get(0);
                saleProgressTv.setText(orderActionEntity.getActionName());
                code = orderActionEntity.getActionCode();
            }
        }
        ImageView ivGoodImg = helper.getView(R.id.ivGoodImg);
        TextView goodTitleTv = helper.getView(R.id.tvTitle);
        TextView goodMoneyTv = helper.getView(R.id.tvPrice);
        TextView goodNumTv = helper.getView(R.id.tvNum);
        TextView goodDesTv = helper.getView(R.id.tvContent);
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            // Only the first goods item is shown, even if the order holds several.
            GoodEntity goodEntity = item.getGoodsList().get(0);
            ImageLoader.with(mContext).load(goodEntity.getSkuImgURL()).into(ivGoodImg);
            goodTitleTv.setText(goodEntity.getSpuName());
            goodMoneyTv.setText("￥ " + goodEntity.getPrice());
            // Blank specs are written as an empty string rather than leaving the text from a
            // previous binding.
            if (TextUtils.isEmpty(goodEntity.getSkuSpecs()))
                goodDesTv.setText("");
            else goodDesTv.setText(goodEntity.getSkuSpecs());
            goodNumTv.setText("X " + goodEntity.getCount());
            // A new listener is built on each bind, holding this order's action code and service
            // number.
            saleProgressTv.setOnClickListener(new SaleClick(code, goodEntity.getServiceSn()));
        } else {
            // With no goods the row is blanked and the listener dropped, since there is no service
            // number to open.
            ivGoodImg.setImageDrawable(null);
            goodTitleTv.setText("");
            goodMoneyTv.setText("");
            goodDesTv.setText("");
            goodNumTv.setText("");
            saleProgressTv.setOnClickListener(null);
        }
    }

    /**
     * Click handler that carries the action code and service number of one row.
     */
    private class SaleClick implements View.OnClickListener {
        private String mCode;
        private String serviceSn;

        public SaleClick(String code, String serviceSn) {
            mCode = code;
            this.serviceSn = serviceSn;
        }

        @Override
        public void onClick(View v) {
            // Any other code, including the empty default, makes the tap do nothing.
            if (mCode.equals("VIEW_PROCESS")) {
                Intent intent = new Intent(mContext, AfterSaleActivity.class);
                intent.putExtra("serviceSn",serviceSn);
                mContext.startActivity(intent);
            }
        }
    }

}
