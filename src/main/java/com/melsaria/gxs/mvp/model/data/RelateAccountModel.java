/*
 * Model layer for linked accounts. It splits work across two services: listing and unlinking go
 * through UserService, while fetching user info goes through SystemService. Each call obtains its
 * service from the repository manager and returns the Observable unsubscribed. onDestroy clears
 * the injected Gson and Application.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.api.UserService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class RelateAccountModel extends BaseModel implements RelateAccountContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RelateAccountModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson=gson;
        this.mApplication=application;
    }

    /**
     * Not chosen by Dagger. It leaves the Gson and Application fields null.
     */
    public RelateAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup, then drops both references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<WexinEntity>>> getThirdByCustomerId() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getThirdByCustomerId();
    }

    @Override
    public Observable<BaseResult<WexinEntity>> deleteThirdByCustomer(HashMap<String, String> mHashMap) {
        // Forwards to the service's deleteReleaseThirdCustomer under a different name. The map is
        // sent unchanged.
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteReleaseThirdCustomer(mHashMap);
    }

    @Override
    public Observable<BaseResult<WexinEntity>> getWxUserInfo(HashMap<String, String> mTypeHashMap) {
        // Unlike the other two calls, this one goes through SystemService rather than UserService.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getWxUserInfo(mTypeHashMap);
    }
}
