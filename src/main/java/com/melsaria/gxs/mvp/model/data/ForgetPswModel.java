/*
 * Fragment-scoped data model behind ForgetPswContract. Its one request forwards a caller-built
 * parameter map to SystemService.isRegisterDatas, and it holds the injected Gson and Application
 * until onDestroy clears them.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.ForgetPswContract;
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
 * Model for the forgotten-password check of a phone number.
 */
@FragmentScope
public class ForgetPswModel extends BaseModel implements ForgetPswContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * The repository manager is handed to BaseModel; the mRepositoryManager used below is
     * inherited from there.
     */
    @Inject
    public ForgetPswModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base teardown runs first, then both references are nulled so the model keeps neither
     * Gson nor the Application after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<PswLoginEntity>> isRegisterDatas(HashMap<String, String> params) {
        // SystemService is looked up through the repository manager on every call, and its
        // Observable is returned untouched. No scheduler or error handling is added here, and the
        // params map is passed straight through.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).isRegisterDatas(params);
    }
}
