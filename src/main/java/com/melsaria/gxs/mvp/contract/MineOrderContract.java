/*
 * Lists orders, changes an order's status by an action code and fetches a list of reasons. The
 * Model emits BaseResult-wrapped data through RxJava, and the View takes the order and reason
 * payloads already unwrapped.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderListEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MineOrderContract {

    interface View extends IView {
        void handleOrderData(OrderListEntity entity);

        void showNoData(String message);

        /**
         * Takes a raw BaseResult with no type argument, matching updateOrderStatusByActionCode, so
         * any payload is untyped here.
         */
        void handleUpdateOrderStatus(BaseResult entity);

        void handleReasonData(List<OrderReasonEntity> entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<OrderListEntity>> getOrderData(Map<String, Object> map);

        Observable<BaseResult> updateOrderStatusByActionCode(String userId, String actionCode, Map<String, Object> map);

        Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(Map<String, Object> map);
    }
}
