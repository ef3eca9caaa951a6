/*
 * Recycler adapter for String items, built on the base adapter that has an empty-state mode. It
 * reports zero added items and view type 0 for every position, and its bind step writes nothing to
 * the holder.
 */
package com.melsaria.gxs.commodity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.melsaria.gxs.mvp.ui.base.adapter.BaseAdapterRecyclerEmpty;
import com.melsaria.gxs.mvp.ui.base.holder.BaseHolderRecycler;

/**
 *商品详情
 */

public class AdapterCommodityDetails extends BaseAdapterRecyclerEmpty<String> {

    public AdapterCommodityDetails(Context mContext) {
        super(mContext);
    }

    /**
     * Returning 0 means this adapter adds no rows of its own.
     */
    @Override
    public int addItemCount() {
        return 0;
    }

    @Override
    public int addItemViewType(int psoition) {
        return 0;
    }

    @NonNull
    @Override
    public BaseHolderRecycler addViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void addBindViewHolder(@NonNull BaseHolderRecycler holder, int position, String bean) {


    }
}
