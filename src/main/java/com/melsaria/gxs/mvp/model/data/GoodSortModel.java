/*
 * Loads the goods category list through SystemService, passing the caller's string map unchanged
 * and returning the service's Observable of a BaseResult-wrapped list. No scheduling, mapping or
 * error handling is added. onDestroy runs BaseModel's cleanup and then nulls the injected Gson and
 * Application.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Model for the goods categories.
 */
@FragmentScope
public class GoodSortModel extends BaseModel implements GoodSortContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public GoodSortModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult<List<GoodCategorysEntity>>> getCategorysDatas(HashMap<String, String> params) {
        // The list sits in BaseResult.data next to the success flag and resultCode; this method
        // neither unwraps nor checks them.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getCategorysDatas(params);
    }
}
