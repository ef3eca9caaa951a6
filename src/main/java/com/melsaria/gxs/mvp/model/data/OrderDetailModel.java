/*
 * Model layer for the order detail screen. Each of its three request methods obtains the
 * OrderService Retrofit interface from the repository manager and returns that service's
 * Observable unchanged. None of them subscribes, so the presenter decides when each request runs
 * and on which thread. The injected Gson and Application are held until onDestroy clears them.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.OrderDetailContract;
import com.melsaria.gxs.mvp.model.api.OrderService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderDetailEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * FragmentScope makes the component that carries this scope reuse one instance, so every call from
 * that screen goes through the same model.
 */
@FragmentScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson=gson;
        this.mApplication=application;
    }

    /**
     * Not marked for injection, so Dagger uses the three-argument constructor instead. Built this
     * way, the Gson and Application fields stay null.
     */
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls super first, then drops both references so that a destroyed model keeps neither the
     * Gson nor the Application reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResult<OrderDetailEntity>> getOrderDetail(String mOrderId) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderDetail(mOrderId);
    }

    @Override
    public Observable<BaseResult> updateOrderStatusByActionCode(String mOrderId, String mActionCode, Map<String, Object> mIntegerHashMap) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).updateOrderStatusByActionCode(mOrderId, mActionCode, mIntegerHashMap);
    }

    @Override
    public Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(Map<String, Object> mQueryMap) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getReasonData(mQueryMap);
    }
}
