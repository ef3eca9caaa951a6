/*
 * Lists areas by name and shows a check mark on each row whose name equals the stored selected
 * name. selectIndex stores a new name and rebinds every row; its type argument is not read.
 * Matching is done on name text, so two areas with the same name would both be checked.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;

public class AreaSelectAdapter extends BaseQuickAdapter<AreaEntity, BaseViewHolder>{

    private String selectName = "";

    public AreaSelectAdapter() {
        super(R.layout.list_item_area_select);
    }

    public void selectIndex(String name, int type){
        selectName = name;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaEntity item) {
        TextView areaNameTv = helper.getView(R.id.tvAreaName);
        areaNameTv.setText(item.getName());
        // Name equality, not position, decides the mark, and GONE is set explicitly so recycled
        // rows lose an old check.
        if(item.getName().equals(selectName)){
            helper.getView(R.id.ivChecked).setVisibility(View.VISIBLE);
        }else helper.getView(R.id.ivChecked).setVisibility(View.GONE);
    }

}
