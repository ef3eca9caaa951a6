/*
 * Covers two order steps with the same shape. getOrderListDatas and createOrderDatas both take
 * string parameters and emit BaseResult<OrderSubmitEntity>, matching handleDatas and
 * handleCreateDatas, and failures reach onError.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface OrderSubmitContract {
    interface View extends IView {

        void handleDatas(BaseResult<OrderSubmitEntity> entity);

        void handleCreateDatas(BaseResult<OrderSubmitEntity> entity);

        void onError(Throwable throwable);
    }

    interface Model extends IModel {

        /**
         * The parameter type is HashMap, not Map, so callers must pass a HashMap of strings.
         */
        Observable<BaseResult<OrderSubmitEntity>> getOrderListDatas(HashMap<String, String> params);

        Observable<BaseResult<OrderSubmitEntity>> createOrderDatas(HashMap<String, String> params);
    }
}
