/*
 * Loads rice and coupon data, removes coupons and runs an activation, each as an RxJava request
 * whose BaseResult is handed to its own View callback.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.melsaria.gxs.mvp.model.entity.user.MineRiceEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MineRiceContract {
    interface View extends IView {
        /**
         * Takes List<CouponsEntity>, not the MineRiceEntity that getRiceData emits, so that
         * request's result is not passed here as is.
         */
        void handleRiceData(List<CouponsEntity> entity);

        void showNoData(String message);

        void handleRemoveCoupons(BaseResult entity);

        void handleActivation(BaseResult entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<MineRiceEntity>> getRiceData(Map<String, Object> map);

        Observable<BaseResult> removeCoupons(Map<String, Object> map);

        Observable<BaseResult> activation(Map<String, Object> map);
    }
}
