/*
 * Fetches an order's trace for a user id and a query map as BaseResult<OrderTraceEntity>. Because
 * handleTraceData takes the bare OrderTraceEntity, the result is unwrapped before it reaches the
 * View. showNoData takes a message string instead.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface TraceContract {

    interface View extends IView {
        void handleTraceData(OrderTraceEntity entity);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult<OrderTraceEntity>> getTraceData(String userId, Map<String, Object> map);
    }
}
