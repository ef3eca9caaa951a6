/*
 * Model layer for submitting orders. Both methods obtain the SystemService Retrofit interface from
 * the repository manager and pass the caller's string map straight through. The resulting
 * Observable is returned without subscribing, and both calls produce an OrderSubmitEntity result.
 * onDestroy releases the injected Gson and Application.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * <p>订单提交</p>
 */
@FragmentScope
public class OrderSubmitModel extends BaseModel implements OrderSubmitContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OrderSubmitModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Not used by injection. It leaves the Gson and Application fields null.
     */
    public OrderSubmitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup before clearing the two held references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<OrderSubmitEntity>> getOrderListDatas(HashMap<String, String> mTypeHashMap) {
        // The contract name and the service name differ here: getOrderListDatas forwards to the
        // service's getOrderVirtualDatas.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getOrderVirtualDatas(mTypeHashMap);
    }

    @Override
    public Observable<BaseResult<OrderSubmitEntity>> createOrderDatas(HashMap<String, String> mTypeHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).createOrderDatas(mTypeHashMap);
    }
}
