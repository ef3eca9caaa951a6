/*
 * Sends user feedback to the server with a single call. Unlike the map-based models, it takes a
 * typed FeedBackParams object and passes it through ClassToMap.objectToMap before calling feedBack
 * on the SystemService Retrofit interface from the inherited repository manager. onDestroy runs
 * the base cleanup before clearing the Gson and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.app.tools.ClassToMap;
import com.melsaria.gxs.mvp.contract.FeedBackContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.params.FeedBackParams;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult> feedback(FeedBackParams params) {
      // Whatever ClassToMap.objectToMap returns for params becomes the request argument, so only
      // the fields it copies from FeedBackParams reach the server. The response is a raw
      // BaseResult with no typed payload.
      return  mRepositoryManager.obtainRetrofitService(SystemService.class).feedBack(ClassToMap.objectToMap(params));
    }
}
