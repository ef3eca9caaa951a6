/*
 * Order-list data source: it fetches orders, changes an order's status through an action code, and
 * fetches a list of reasons, all through OrderService. Each method forwards its arguments
 * unchanged and returns the service's Observable, with no caching or shared state between calls.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.api.OrderService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderListEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 获取订单列表
 */
@FragmentScope
public class MineOrderModel extends BaseModel implements MineOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. It keeps Gson and Application until onDestroy nulls them.
     */
    @Inject
    public MineOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Gson and Application stay null when the model is built this way.
     */
    public MineOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup happens before the two references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards the params map as is and returns an OrderListEntity result.
     */
    @Override
    public Observable<BaseResult<OrderListEntity>> getOrderData(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderData(params);
    }

    /**
     * Forwards actionCode, sn and the map in that order. The result is a raw BaseResult with no
     * typed payload.
     */
    @Override
    public Observable<BaseResult> updateOrderStatusByActionCode(String actionCode, String sn, Map<String, Object> stringObjectMap) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).updateOrderStatusByActionCode(actionCode, sn, stringObjectMap);
    }

    /**
     * The payload is a List of OrderReasonEntity instead of a single entity.
     */
    @Override
    public Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(Map<String, Object> stringObjectMap) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getReasonData(stringObjectMap);
    }
}
