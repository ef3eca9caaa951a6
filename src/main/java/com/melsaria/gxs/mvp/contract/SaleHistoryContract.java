/*
 * Fetches sales history for a user id plus a map of query values. It emits
 * BaseResult<SaleHistoryEntity>, which handleSaleHistoryData accepts, and errors are passed as a
 * Throwable to handleError.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface SaleHistoryContract {

    interface View extends IView {
        void handleSaleHistoryData(BaseResult<SaleHistoryEntity> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<BaseResult<SaleHistoryEntity>> getSaleHistoryData(String userId,Map<String, Object> params);
    }
}
