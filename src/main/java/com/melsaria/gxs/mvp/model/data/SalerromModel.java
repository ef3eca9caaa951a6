/*
 * Requests per-month sales figures as a list through UserCommissionService, passing the month type
 * and parameters straight through. It also holds Gson and Application references from injection,
 * which onDestroy clears.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.melsaria.gxs.mvp.model.api.UserCommissionService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class SalerromModel extends BaseModel implements SalerromContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Constructor used by injection. The one-argument overload below leaves both mGson and
     * mApplication null.
     */
    @Inject
    public SalerromModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    public SalerromModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the Gson and Application references so this
     * fragment-scoped model no longer holds them once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<SaleroomEntity>>> getSaleroomData(String monthType, Map<String, Object> params) {
        // No URL path is built here, unlike the history models: monthType goes to
        // checkHistoryMonths as given, and the Observable is returned without subscribing.
        return mRepositoryManager.obtainRetrofitService(UserCommissionService.class).checkHistoryMonths(monthType, params);
    }
}
