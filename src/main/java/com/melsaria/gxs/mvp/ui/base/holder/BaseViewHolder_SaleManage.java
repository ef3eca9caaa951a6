/*
 * Shared base type for the sales parent and child row holders; it adds nothing beyond
 * RecyclerView.ViewHolder.
 */
package com.melsaria.gxs.mvp.ui.base.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder_SaleManage extends RecyclerView.ViewHolder {
    public BaseViewHolder_SaleManage(View itemView) {
        super(itemView);
    }
}
