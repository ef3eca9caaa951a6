/*
 * Model layer for setting up and changing the transaction password. Three of its four methods
 * obtain the SystemService Retrofit interface and forward the caller's map unchanged. They return
 * an Observable of PswLoginEntity results without subscribing. updatePayPassword instead builds a
 * full URL from a fixed host plus a caller-supplied path, and its result is typed as BaseEntity.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * <p>交易密码Model</p>
 */
@FragmentScope
public class PwdPayModel extends BaseModel implements PwdPayContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PwdPayModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson=gson;
        this.mApplication=application;
    }

    /**
     * Not marked for injection, so the Gson and Application fields stay null when it is used.
     */
    public PwdPayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then releases the held Gson and Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String, String> mMapHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).requestCodeDatas(mMapHashMap);
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> registerDatas(HashMap<String, String> mMapHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).registerDatas(mMapHashMap);
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> updatePswDatas(HashMap<String, String> mMapHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).updatePswDatas(mMapHashMap);
    }


    @Override
    public Observable<BaseResult<BaseEntity>> updatePayPassword(String url, HashMap<String, String> mMapHashMap) {
        // The fixed prefix already ends with a slash, so callers should pass a relative path
        // without a leading one; a path starting with a slash would produce a double slash. The
        // host is fixed here, and the caller controls only the path.
        url = "https://payserver.example/" + url;
        return mRepositoryManager.obtainRetrofitService(SystemService.class).updatePayPassword(url, mMapHashMap);
    }
}
