/*
 * Footprint list item that reports layout type 0 when pinned to the top and 1 otherwise, letting
 * the BaseRecyclerViewAdapterHelper multi-type adapter pick a layout per item.
 */
package com.melsaria.gxs.mvp.model.entity.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 足迹
 */
public class TraceEntity implements MultiItemEntity {

    private boolean isTop = false;//是否是置顶

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public int getItemType() {
        if (isTop)
            return 0;
        return 1;

    }
}
