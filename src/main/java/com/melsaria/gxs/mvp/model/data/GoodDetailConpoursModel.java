/*
 * Fragment-scoped data model for GoodDetailConpoursContract. Each of its four requests becomes one
 * call on GoodService, with the caller's parameter map passed straight through and the resulting
 * Observable returned. Gson and Application are set only by the injected constructor, and
 * onDestroy nulls them.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.GoodDetailConpoursContract;
import com.melsaria.gxs.mvp.model.api.GoodService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodsByCouponsEntity;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the coupon panel of the goods detail page.
 */
@FragmentScope
public class GoodDetailConpoursModel extends BaseModel implements GoodDetailConpoursContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger uses this constructor through GoodDetailConpoursModel_Factory, and it is the only one
     * that fills the two fields.
     */
    @Inject
    public GoodDetailConpoursModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * For callers that build the model by hand; leaves mGson and mApplication null.
     */
    public GoodDetailConpoursModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown comes first, then both references are dropped. If the one-argument constructor
     * built this model they are already null, and nulling them again changes nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<CouponsEntity>>> getGoodsCouponsByGoodsId(Map<String, Object> params) {
        // This forwards to GoodService.getRiceEnable, not to a same-named method. The service is
        // fetched from the repository manager on every call.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getRiceEnable(params);
    }

    @Override
    public Observable<BaseResult> submitCoupons(Map<String, Object> map) {
        // The result is a raw BaseResult, so callers get only the result wrapper and no typed
        // payload for the submission.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).submitCoupons(map);
    }

    @Override
    public Observable<BaseResult<List<CouponsEntity>>> getGoodsCouponsByCustomerId(Map<String, Object> params) {
        // This forwards to GoodService.getRiceHasGet. It shares the List<CouponsEntity> result
        // type with the goods-id lookup above, so only the service method tells the two apart.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getRiceHasGet(params);
    }

    @Override
    public Observable<BaseResult<GoodsByCouponsEntity>> getGoodsByCoupons(Map<String, Object> params) {
        // A same-named passthrough to GoodService.getGoodsByCoupons, typed to return a single
        // GoodsByCouponsEntity.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getGoodsByCoupons(params);
    }
}
