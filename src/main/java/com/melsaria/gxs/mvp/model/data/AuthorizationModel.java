/*
 * Groups the account calls used by the authorization screen: request a code, register, change the
 * password and bind an account from a third party. Each takes a String-to-String HashMap and
 * forwards it unchanged to the SystemService Retrofit interface from the inherited repository
 * manager. All four return an Observable of BaseResult wrapping PswLoginEntity, and the request
 * starts only when the caller subscribes. onDestroy runs the base cleanup before clearing the Gson
 * and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.AuthorizationContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class AuthorizationModel extends BaseModel implements AuthorizationContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AuthorizationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Only the repository manager is assigned; mGson and mApplication remain null.
     */
    public AuthorizationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String,String> params) {
        // Even the code request is typed to return PswLoginEntity, the same response type as the
        // login-style calls below.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).requestCodeDatas(params);
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> registerDatas(HashMap<String,String> params) {
        // Sends the registration fields exactly as the caller put them in the map.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).registerDatas(params);
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> updatePswDatas(HashMap<String,String> params) {
        // The password update uses the same map shape and response type as registration.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).updatePswDatas(params);
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> registerWXDatas(HashMap<String,String> params) {
        // The model-level name differs from the service method it calls: this forwards to
        // wXmultiThirdBindAccount, so anyone searching the service for a "registerWX" endpoint
        // will not find one.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).wXmultiThirdBindAccount(params);
    }
}
