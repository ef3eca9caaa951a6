/*
 * Binds trace log entries into timeline rows, setting the message and time and showing a top cover
 * view on the first row and a bottom cover view on the last.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceLogItemEntity;

public class TraceItemAdapter extends BaseQuickAdapter<OrderTraceLogItemEntity, BaseViewHolder> {

    public TraceItemAdapter() {
        super(R.layout.trace_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTraceLogItemEntity item) {
        int size = getItemCount();
        int position = helper.getLayoutPosition();

        // Message text is trimmed of surrounding whitespace before display.
        helper.setText(R.id.tvMsg, item.getContext().trim());
        helper.setText(R.id.tvTime, item.getTime());

        // Cover views depend on layout position: in a list of three, row 0 shows vTopCover, row 2
        // shows vBottomCover and row 1 hides both. A single-row list takes the first branch and
        // shows only the top cover; in a list of two, row 1 reaches the third branch and gets the
        // same bottom cover as any last row.
        if(position == 0){
            helper.getView(R.id.vTopCover).setVisibility(View.VISIBLE);
            helper.getView(R.id.vBottomCover).setVisibility(View.GONE);
        }else if(position == getItemCount()-1&& position!=1){
            helper.getView(R.id.vTopCover).setVisibility(View.GONE);
            helper.getView(R.id.vBottomCover).setVisibility(View.VISIBLE);
        }else if(position == getItemCount()-1){
            helper.getView(R.id.vTopCover).setVisibility(View.GONE);
            helper.getView(R.id.vBottomCover).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.vTopCover).setVisibility(View.GONE);
            helper.getView(R.id.vBottomCover).setVisibility(View.GONE);
        }
    }
}
