/*
 * Invitation-code data source: it reads the user's code and binds one, both through
 * UserCommissionService. The caller supplies the full url for every call, and the model forwards
 * it without changes together with any parameters, then returns the service's Observable.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.melsaria.gxs.mvp.model.api.UserCommissionService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.InvitationCodeEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @Description: 输入邀请码
 */
@FragmentScope
public class MineInviterModel extends BaseModel implements MineInviterContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. It keeps Gson and Application only until onDestroy clears them.
     */
    @Inject
    public MineInviterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * The one-argument form leaves mGson and mApplication null.
     */
    public MineInviterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup, then nulls both references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Takes only a url and no parameter map. The whole request is described by that url.
     */
    @Override
    public Observable<BaseResult<InvitationCodeEntity>> getInvitationCode(String url) {
        return mRepositoryManager.obtainRetrofitService(UserCommissionService.class).getInvitationCode(url);
    }

    /**
     * Binding returns a BaseResult wrapping an Integer. The url and the params map are forwarded
     * in the same order they arrive.
     */
    @Override
    public Observable<BaseResult<Integer>> bindInvitationCode(String url, HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserCommissionService.class).bindInvitationCode(url,params);
    }
}
