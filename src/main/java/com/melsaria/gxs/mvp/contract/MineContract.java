/*
 * Defines the model and view halves for a user's own page. The Model exposes four RxJava requests,
 * for monthly sales, order status counts, shop user info and user info, and each emits a
 * BaseResult wrapper that the View methods receive.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.OrderStatusEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserNormalEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface MineContract {
    interface View extends IView {
        /**
         * Takes the bare UserShopInfoEntity, while queryOfMonthSales and getShopUserInfo both emit
         * it inside a BaseResult, so the result is unwrapped before it reaches this call.
         */
        void handleMonthSalesData(UserShopInfoEntity data);

        void showNoData(String message);

        void handleOrderStatus(BaseResult<OrderStatusEntity> entity);

        void handleShopUserInfo(BaseResult<UserShopInfoEntity> entity);

        void handleUserInfoByUsers(BaseResult<UserNormalEntity> entity);
    }

    interface Model extends IModel {
        Observable<BaseResult<UserShopInfoEntity>> queryOfMonthSales();

        Observable<BaseResult<OrderStatusEntity>> getOrderStatusCountData();

        Observable<BaseResult<UserShopInfoEntity>> getShopUserInfo(String userId, HashMap<String, Object> params);

        Observable<BaseResult<UserNormalEntity>> getUserInfoByUsers();
    }
}
