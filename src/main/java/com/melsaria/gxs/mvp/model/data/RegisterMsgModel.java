/*
 * Model layer for the registration message flow. All five methods obtain the SystemService
 * Retrofit interface and pass the caller's string map through unchanged. Each returns an
 * Observable of PswLoginEntity without subscribing. Together they cover requesting a code,
 * registering, updating the password, registering a third-party account and SMS captcha. onDestroy
 * releases the injected Gson and Application.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * <p>注册</p>
 */
@FragmentScope
public class RegisterMsgModel extends BaseModel implements RegisterMsgContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterMsgModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson=gson;
        this.mApplication=application;
    }

    /**
     * Not used by injection. The Gson and Application fields stay null.
     */
    public RegisterMsgModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup before clearing the two held references.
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

    /**
     * The contract name and the service name differ here: registerWXDatas forwards to the
     * service's registryThirdDatas.
     */
    @Override
    public Observable<BaseResult<PswLoginEntity>> registerWXDatas(HashMap<String, String> mMapHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).registryThirdDatas(mMapHashMap);
    }

    /**
     * The map goes to captchaSmsDatas without any check or added fields.
     */
    @Override
    public Observable<BaseResult<PswLoginEntity>> captchaSmsDatas(HashMap<String, String> mMapHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).captchaSmsDatas(mMapHashMap);
    }
}
