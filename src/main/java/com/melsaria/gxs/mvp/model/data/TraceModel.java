/*
 * Requests order trace data through OrderService, passing a base URL and parameters from the
 * caller straight on. Gson and Application references are held from injection and cleared in
 * onDestroy.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.TraceContract;
import com.melsaria.gxs.mvp.model.api.OrderService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class TraceModel extends BaseModel implements TraceContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection constructor. The single-argument overload leaves mGson and mApplication null.
     */
    @Inject
    public TraceModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    public TraceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Base teardown runs before the two references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<OrderTraceEntity>> getTraceData(String baseUrl, Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getTraceData(baseUrl, params);
    }
}
