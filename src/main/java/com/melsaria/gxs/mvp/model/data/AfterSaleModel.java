/*
 * Loads the after-sale detail for one order through a single call that forwards a plain String to
 * the OrderService Retrofit interface from the inherited repository manager. The returned
 * Observable emits a BaseResult wrapping SaleDetailEntity once the caller subscribes. onDestroy
 * runs the base cleanup before clearing the Gson and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.melsaria.gxs.mvp.model.api.OrderService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.SaleDetailEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class AfterSaleModel extends BaseModel implements AfterSaleContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public AfterSaleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager; mGson and mApplication remain null.
     */
    public AfterSaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<SaleDetailEntity>> getAfterSaleData(String params) {
        // The String is passed through as is, so any encoding or validation of it must happen
        // before this call.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getAfterSaleData(params);
    }
}
