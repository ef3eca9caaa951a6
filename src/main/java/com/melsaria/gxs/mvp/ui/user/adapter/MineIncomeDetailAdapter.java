/*
 * Lists income detail entries. Each row shows the entry's time split into a day part and a clock
 * part, the order number, and the commission after a yuan sign. The list is supplied through
 * setdata and read directly by getItemCount and onBindViewHolder.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.MineIncomeEntity;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecycler;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;

import java.util.List;

public class MineIncomeDetailAdapter extends BaseAdapterRecycler {

    private List<MineIncomeEntity.GiftListBean> listBeanList;

    public MineIncomeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseHolderRecycler onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflate(R.layout.item_mine_income_detail, parent);
    }

    @Override
    public void onBindViewHolder(BaseHolderRecycler holder, int position) {

        TextView time_day = (TextView) holder.getView(R.id.detail_time_day);
        TextView time_ss = (TextView) holder.getView(R.id.detail_time_ss);
        // A time string containing a space is split on spaces. "A B" gives day "A" and clock "B",
        // and parts after the second are dropped. Without a space, the whole string goes in the
        // day field and the clock field is cleared.
        String timeStr = listBeanList.get(position).getTimeStr();
        if (timeStr.contains(" ")) {
            String[] timeStrDate = timeStr.split(" ");
            time_day.setText(String.valueOf(timeStrDate[0]));
            time_ss.setText(String.valueOf(timeStrDate[1]));
        } else {
            time_day.setText(String.valueOf(timeStr));
            time_ss.setText("");
        }
        TextView tvorder = (TextView) holder.getView(R.id.ordernumber);
        tvorder.setText(String.valueOf(listBeanList.get(position).getOrderSn()));
        TextView jine = (TextView) holder.getView(R.id.jine);
        // The commission is appended after the yuan sign as it is, with no formatting.
        jine.setText(String.valueOf("￥" +listBeanList.get(position).getCommissionAmount() ));
    }

    @Override
    public int getItemCount() {
        return listBeanList.size();
    }

    /**
     * Only the list reference is replaced, so the caller has to refresh the adapter for the change
     * to show.
     */
    public void setdata(List<MineIncomeEntity.GiftListBean> listBeanList) {
        this.listBeanList = listBeanList;
    }
}
