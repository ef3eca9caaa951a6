/*
 * Backs the collections screen with three calls spread across two Retrofit interfaces from the
 * inherited repository manager. Loading and removing collections go to SystemService, while share
 * info for a good comes from GoodService. Each forwards its parameter map unchanged and returns
 * the Observable without subscribing. onDestroy runs the base cleanup before clearing the Gson and
 * Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.melsaria.gxs.mvp.model.api.GoodService;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.user.CollectionEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CollectionsModel extends BaseModel implements CollectionsContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public CollectionsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager; mGson and mApplication stay null.
     */
    public CollectionsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CollectionEntity>> getCollections(Map<String, Object> params) {
        // The whole page of collections comes back as one CollectionEntity inside BaseResult, not
        // as a List.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getCollections(params);
    }

    @Override
    public Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params) {
        // Uses GoodService, not SystemService, and calls getShareInfo, so the model method name
        // does not match the service method.
        return mRepositoryManager.obtainRetrofitService(GoodService.class).getShareInfo(params);
    }

    @Override
    public Observable<BaseResult> removeCollections(Map<String, Object> params) {
        // Returns a raw BaseResult; the caller learns only the server's status, and the list is
        // not refreshed here.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).removeCollections(params);
    }
}
