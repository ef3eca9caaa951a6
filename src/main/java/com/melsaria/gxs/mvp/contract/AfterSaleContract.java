/*
 * Links an after-sale detail screen to a model call that fetches the details for an id inside
 * BaseResult. The view receives the unwrapped SaleDetailEntity, or a message through showNoData.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.SaleDetailEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface AfterSaleContract {
    interface View extends IView {
        void handleAfterSaleData(SaleDetailEntity data);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult<SaleDetailEntity>> getAfterSaleData(String id);

    }
}
