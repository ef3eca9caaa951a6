/*
 * Lists history entries showing each entry's time string and net profit. Tapping a row opens
 * SaleHistoryActivity, passing the time text shown on that row as "dataTime".
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.SeeHistoryEntry;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;
import com.melsaria.gxs.mvp.ui.user.SaleHistoryActivity;

import java.util.List;

public class SeeHistoryAdapter extends BaseAdapterRecycler {
    private Context mContext;

    public SeeHistoryAdapter(Context context, List<SeeHistoryEntry> data){
        super(context);
        mContext=context;
        dataList=data;
    }

    private List<SeeHistoryEntry> dataList;

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return inflate(R.layout.list_item_see_history,parent);
    }

    @Override
    public void onBindViewHolder(final BaseHolderRecycler holder, int pos) {
        holder.setText(R.id.tvData_time,String.valueOf(dataList.get(pos).getTimeStr()));
        // The profit is joined raw after the "净利润 ￥" prefix, so its formatting comes from
        // getProfitAmount.
        holder.setText(R.id.tvProfit,String.valueOf("净利润 ￥"+dataList.get(pos).getProfitAmount()));
        RelativeLayout llMainWrapper = (RelativeLayout) holder.getView(R.id.rlMainWrapper);
        llMainWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is read from the row's TextView at tap time, not from the entity, so
                // the extra matches what the row shows.
                TextView time = (TextView) holder.getView(R.id.tvData_time);

                Intent intent = new Intent(mContext, SaleHistoryActivity.class);
                intent.putExtra("dataTime",String.valueOf(time.getText().toString()));
                mContext.startActivity(intent);
            }
        });
        // The divider is hidden on the first row only, and set again on every bind so recycled
        // rows do not keep a stale state.
        if (pos == 0){
            holder.getView(R.id.see_history_line).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.see_history_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the sale adapters, there is no null check, so the list passed to the constructor
        // must be non-null.
        return dataList.size();
    }
}
