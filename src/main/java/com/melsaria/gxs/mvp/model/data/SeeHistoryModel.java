/*
 * Fetches a list of monthly history entries. It joins a fixed endpoint path onto the caller's base
 * URL and delegates to the SystemService taken from the repository manager.
 */
package com.melsaria.gxs.mvp.model.data;

import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SeeHistoryEntry;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SeeHistoryModel extends BaseModel implements SeeHistoryContract.Model {

    /**
     * Injected with only the repository manager, which the base class holds for the request below.
     */
    @Inject
    public SeeHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResult<List<SeeHistoryEntry>>> getSeeHistoryData(String baseUrl, Map<String, Object> paramsMap) {
        // The base URL needs a trailing slash: "api/" gives
        // "api/commission/deposit/checkHistoryMonths", while a null base yields
        // "nullcommission/deposit/checkHistoryMonths".
        String sb = baseUrl + "commission/deposit/checkHistoryMonths";
        // paramsMap passes through untouched, and the returned Observable is not subscribed here.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getSeeHistoryData(sb, paramsMap);
    }
}
