/*
 * Data source for the trace (footprint) screen: its single call sends the caller's parameter map
 * to GoodService's getShareInfo and returns the share-info Observable unchanged. Unlike the
 * fragment-scoped models around it, it is marked with ActivityScope.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.melsaria.gxs.mvp.model.api.GoodService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 足迹
 */
@ActivityScope
public class MineTraceModel extends BaseModel implements MineTraceContact.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. Gson and Application are held only until onDestroy.
     */
    @Inject
    public MineTraceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Building it this way leaves mGson and mApplication null.
     */
    public MineTraceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup comes first, then both references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The method is named getGoodShare but calls getShareInfo, and the map is forwarded without
     * changes.
     */
    @Override
    public Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getShareInfo(params);
    }
}
