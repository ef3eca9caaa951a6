/*
 * Forwards goods-list requests to Retrofit services obtained from the injected repository manager:
 * the list query and the coupon lookup go to SystemService, and share info goes to GoodService.
 * Each method passes the caller's map through unchanged and returns the service's Observable as
 * is. Threading, unwrapping and error handling are left to whoever subscribes.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.melsaria.gxs.mvp.model.api.GoodService;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodListEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the goods list: search, goods usable with a coupon and share info.
 */
@FragmentScope
public class GoodListModel extends BaseModel implements GoodListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public GoodListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * BaseModel's cleanup runs first; only then are the two injected references nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<GoodListEntity>>> queryGoodsForListDatas(HashMap<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).queryGoodsForListDatas(params);
    }

    @Override
    public Observable<BaseResult<List<GoodListEntity>>> getGoodsByUseCouponsId(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getGoodsByUserCouponsId(params);
    }

    @Override
    public Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getShareInfo(params);
    }
}
