/*
 * Income data source: both methods append a fixed endpoint path to a base url supplied by the
 * caller. They then send that url and the caller's parameter map through the same SystemService
 * getIncomeData call. The path string is the only difference between the two, and each returns the
 * Observable as is.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.MineIncomeEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 累计收益
 */
@FragmentScope
public class MineAccumulateIncomeModel extends BaseModel implements MineAccumulateIncomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. It stores the Gson and Application instances for release in onDestroy.
     */
    @Inject
    public MineAccumulateIncomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Leaves mGson and mApplication null because only the repository manager is given.
     */
    public MineAccumulateIncomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs before both references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The appended path has no leading slash, so the base must end with one. For example, "base/"
     * becomes "base/commission/deposit/queryEarningBalanceDetails". A null url gives "null"
     * followed by the path, because of Java string concatenation.
     */
    @Override
    public Observable<BaseResult<MineIncomeEntity>> getOrderData(String url,Map<String,Object> params) {
        url = url + "commission/deposit/queryEarningBalanceDetails";
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getIncomeData(url,params);

    }

    /**
     * Same call as getOrderData but with the pending-entry path, so a base of "base/" yields
     * "base/commission/deposit/queryPendingEntryBalanceDetails".
     */
    @Override
    public Observable<BaseResult<MineIncomeEntity>> getSaleWaitIncome(String url, Map<String, Object> params) {
        url = url + "commission/deposit/queryPendingEntryBalanceDetails";
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getIncomeData(url,params);

    }
}
