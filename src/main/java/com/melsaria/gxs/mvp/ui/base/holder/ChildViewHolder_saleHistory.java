/*
 * Child row holder for the sale history list: bindView writes a SaleHistoryEntity.ListBean's sales
 * amount, profit amount and time string into the row.
 */
package com.melsaria.gxs.mvp.ui.base.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;

public class ChildViewHolder_saleHistory extends BaseViewHolder_SaleManage {

    private View view;
    private Context mContext;
    private TextView mSaleTotal;
    private TextView mSaleDelay;
    private TextView mDayTime;
    private View mViewLine;

    private RelativeLayout containerLayout;

    public ChildViewHolder_saleHistory(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * 绑定数据
     *
     * @param saleroomEntity
     */
    public void bindView(SaleHistoryEntity.ListBean saleroomEntity, int groupPosition, int childPosition) {

        // Each bind repeats the findViewById lookups, and the three TextView ids must exist in the
        // row layout or the setText calls below throw NullPointerException.
        containerLayout = (RelativeLayout) view.findViewById(R.id.rlMainWrapper);
        mSaleTotal = (TextView) view.findViewById(R.id.saleTotal);
        mSaleDelay = (TextView) view.findViewById(R.id.saleDelay);
        mDayTime = (TextView) view.findViewById(R.id.dayTime);
        mViewLine = view.findViewById(R.id.viewline);
        // String concatenation turns a null amount into "￥null".
        mSaleTotal.setText(String.valueOf("￥" + saleroomEntity.getSalesAmount()));
        mSaleDelay.setText(String.valueOf("￥" + saleroomEntity.getProfitAmount()));
        mDayTime.setText(String.valueOf(saleroomEntity.getTimeStr()));
    }

}
