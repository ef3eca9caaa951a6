/*
 * Login data source: each method passes its parameter map unchanged to one SystemService call,
 * obtained from the injected repository manager, and returns that call's Observable. It covers
 * password login, code login, requesting a code and fetching a WexinEntity. No response is
 * transformed, cached or subscribed here, so scheduling and error handling are left to the caller.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.LoginContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. It keeps the Gson and Application instances so that onDestroy can drop them
     * later.
     */
    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Builds the model with only the repository manager, so mGson and mApplication stay null.
     */
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then clears both references. Any read of mGson or mApplication
     * after this call sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Looks the service up again on every call instead of holding it in a field.
     */
    @Override
    public Observable<BaseResult<PswLoginEntity>> pswLoginDatas(HashMap<String,String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).pswLogin(params);
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> codeLoginDatas(HashMap<String,String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).codeLoginDatas(params);
    }

    /**
     * Requesting a code returns the same PswLoginEntity result type as the two login calls.
     */
    @Override
    public Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String,String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).requestCodeDatas(params);
    }

    /**
     * The only method here whose result carries a WexinEntity rather than a PswLoginEntity.
     */
    @Override
    public Observable<BaseResult<WexinEntity>> getWxUserInfo(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getWxUserInfo(params);
    }


}
