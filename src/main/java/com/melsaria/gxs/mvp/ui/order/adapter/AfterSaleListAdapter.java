/*
 * Inflates after_sale_list_item for each String item; convert binds nothing, so every row shows
 * the layout as inflated.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;

public class AfterSaleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AfterSaleListAdapter() {
        super(R.layout.after_sale_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
