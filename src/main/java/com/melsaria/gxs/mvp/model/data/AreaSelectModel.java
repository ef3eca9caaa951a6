/*
 * Supplies region data for the area picker: getAreaData forwards the caller's parameter map to the
 * SystemService Retrofit interface from the inherited repository manager. It returns an Observable
 * of a BaseResult that wraps a list of AreaEntity, and the request starts only when the caller
 * subscribes. onDestroy runs the base cleanup before clearing the Gson and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class AreaSelectModel extends BaseModel implements AreaSelectContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AreaSelectModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public AreaSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResult<List<AreaEntity>>> getAreaData(Map<String, Object> params) {
        // Which level of areas is returned depends entirely on the map contents; nothing is added
        // or checked here.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getAreaData(params);
    }

}
