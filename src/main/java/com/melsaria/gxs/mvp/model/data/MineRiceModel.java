/*
 * Data source for the rice and coupon screen: it loads the data and runs activation through
 * SystemService, and it removes coupons through OrderService. Every method passes the caller's map
 * unchanged and returns the service Observable, so the two services are mixed only at this level.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.melsaria.gxs.mvp.model.api.OrderService;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.MineRiceEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MineRiceModel extends BaseModel implements MineRiceContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. It stores Gson and Application so that onDestroy can release them.
     */
    @Inject
    public MineRiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Gson and Application are left null here.
     */
    public MineRiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup, then clears both fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Maps to SystemService's getMineRiceData and returns a MineRiceEntity result.
     */
    @Override
    public Observable<BaseResult<MineRiceEntity>> getRiceData(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getMineRiceData(params);
    }

    /**
     * Activation returns a raw BaseResult, so the caller gets no typed payload.
     */
    @Override
    public Observable<BaseResult> activation(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).activation(params);
    }

    /**
     * The only method here that uses OrderService. It maps removeCoupons to that service's
     * deleteCoupons call.
     */
    @Override
    public Observable<BaseResult> removeCoupons(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).deleteCoupons(params);
    }

}
