/*
 * Supplies the goods share dialog with two GoodService calls, share info and QR code. Each takes
 * the caller's map unchanged and returns the service's Observable with no scheduling, mapping or
 * error handling added. The Gson and Application received by injection are nulled in onDestroy
 * after BaseModel's cleanup.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.api.GoodService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * Model for the goods share dialog: share info and QR code.
 */
@FragmentScope
public class GoodShareModel extends BaseModel implements GoodShareContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public GoodShareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getShareInfo(params);
    }

    @Override
    public Observable<BaseResult<GoodShareInfoEntity>> getQRCode(Map<String, Object> params) {
        // The result is typed as GoodShareInfoEntity, like getGoodShare, so the QR result is read
        // out of that shared entity rather than a type of its own.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getQRCode(params);
    }
}
