/*
 * Drives the shopping cart: listing items, submitting an order, deleting items, changing a count,
 * a fail request and adding to a collection. Every request takes a HashMap of strings and emits a
 * BaseResult. That BaseResult holds GoodCartEntity in all cases except submitOrder, which emits
 * OrderSubmitEntity, and each request has a matching View callback.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ShopCartContract {
    interface View extends IView {

        void handleShopCartDatas(BaseResult<GoodCartEntity> entity);

        void handleSubmitOrderDatas(BaseResult<OrderSubmitEntity> entity);

        void handleDeleteShopCartDatas(BaseResult<GoodCartEntity> entity);

        void handleUpdateShopCartNumDatas(BaseResult<GoodCartEntity> entity);

        void handleShopFailDatas(BaseResult<GoodCartEntity> entity);

        void handleAddConllectionDatas(BaseResult<GoodCartEntity> entity);

        /**
         * Two Throwable callbacks exist, this one and handleError, so a failure can be routed by
         * the request that raised it.
         */
        void handleShopCartError(Throwable throwable);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<BaseResult<GoodCartEntity>> getShopcartListDatas(HashMap<String, String> params);

        Observable<BaseResult<OrderSubmitEntity>> submitOrder(HashMap<String, String> params);

        Observable<BaseResult<GoodCartEntity>> deleteShopcartDatas(HashMap<String, String> params);

        /**
         * The only cart request with a separate userId argument.
         */
        Observable<BaseResult<GoodCartEntity>> updateShopcartNumDatas(String userId, HashMap<String, String> params);

        Observable<BaseResult<GoodCartEntity>> shopcartFailDatas(HashMap<String, String> params);

        Observable<BaseResult<GoodCartEntity>> addCollection(HashMap<String, String> params);

    }
}
