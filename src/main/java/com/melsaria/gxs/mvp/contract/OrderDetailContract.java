/*
 * Fetches one order's details from a single string parameter, updates its status by action code
 * and loads a list of reasons. The last two requests have the same signatures as in
 * MineOrderContract.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderDetailEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderDetailContract {
    interface View extends IView {
        void handleOrderDetail(OrderDetailEntity entity);

        /**
         * Receives the raw BaseResult emitted by updateOrderStatusByActionCode, without a typed
         * payload.
         */
        void handleUpdateOrderStatus(BaseResult entity);

        void showNoData(String message);

        void handleReasonData(List<OrderReasonEntity> entity);
    }

    interface Model extends IModel {

        Observable<BaseResult<OrderDetailEntity>> getOrderDetail(String params);

        Observable<BaseResult> updateOrderStatusByActionCode(String userId, String actionCode, Map<String, Object> map);
        Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(Map<String, Object> map);
    }
}
