/*
 * Fragment-scoped data model for GoodDetailContract. Each of its five request methods obtains
 * GoodService from the inherited repository manager and returns that service's Observable
 * unchanged, adding no threading or error handling. The injected Gson and Application are kept
 * until onDestroy nulls them.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.melsaria.gxs.mvp.model.api.GoodService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodDetailEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the goods detail page: detail, collect, add to cart, share info and spec choices.
 */
@FragmentScope
public class GoodDetailModel extends BaseModel implements GoodDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * The only constructor; GoodDetailModel_Factory calls it with one value from each of its three
     * providers.
     */
    @Inject
    public GoodDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs before the two references are cleared, so the model retains neither
        // Gson nor the Application afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<GoodDetailEntity>> getGoodDetail(String id, Map<String, String> params) {
        // The goods id is passed as its own argument next to a String-valued params map, unlike
        // the other methods here, which take only a map.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getGoodDetail(id, params);
    }

    @Override
    public Observable<BaseResult> collection(Map<String, String> params) {
        // This takes a Map of String values, like getGoodDetail, while the add-to-cart, share and
        // choose calls take Object values.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).collection(params);
    }

    @Override
    public Observable<BaseResult<String>> addShopCar(Map<String, Object> params) {
        // The result is typed BaseResult<String>, so the payload comes back as a plain string
        // rather than an entity.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).addShopCar(params);
    }

    @Override
    public Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params) {
        // Despite the different name, this forwards to GoodService.getShareInfo.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getShareInfo(params);
    }

    @Override
    public Observable<BaseResult<GoodChooseEntity>> getGoodBuyChoose(Map<String, Object> params) {
        // Despite the different name, this forwards to GoodService.getGoodChooseData.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getGoodChooseData(params);
    }
}
