/*
 * The same expand and hide callbacks as ItemClickListener, for SaleHistoryEntity.ListBean group
 * rows.
 */
package com.melsaria.gxs.mvp.ui.base.adapter;

import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;

public interface ItemClickListener_saleHistory {
    void onExpandChildren(SaleHistoryEntity.ListBean parentModel);

    void onHideChildren(SaleHistoryEntity.ListBean parentModel);
}
