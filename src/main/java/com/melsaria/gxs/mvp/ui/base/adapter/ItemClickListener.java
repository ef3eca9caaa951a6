/*
 * Callbacks that ParentViewHolder calls when a SaleroomEntity group row is tapped, before the
 * entity's expand flag is flipped.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;

public interface ItemClickListener {
    /**
     * 展开子列表
     * @param parentModel
     */
    void onExpandChildren(SaleroomEntity parentModel);

    /**
     * 隐藏子列表
     * @param parentModel
     */
    void onHideChildren(SaleroomEntity parentModel);
}
