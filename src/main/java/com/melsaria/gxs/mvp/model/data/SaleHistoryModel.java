/*
 * Fetches monthly sales history for an activity-scoped screen. It appends a fixed endpoint path to
 * a base URL from the caller and hands the request to the SystemService it gets from the
 * repository manager.
 */
package com.melsaria.gxs.mvp.model.data;

import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SaleHistoryModel extends BaseModel implements SaleHistoryContract.Model {

    /**
     * Takes only the repository manager. The base class keeps it as mRepositoryManager for the
     * request method below.
     */
    @Inject
    public SaleHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResult<SaleHistoryEntity>> getSaleHistoryData(String baseUrl, Map<String, Object> params) {
        // Plain string concatenation, so baseUrl must end with a slash: "api/" gives
        // "api/commission/deposit/checkSalesHistoryMonths", while "api" gives
        // "apicommission/deposit/checkSalesHistoryMonths". A null baseUrl becomes the text "null"
        // in front of the path.
        String sb = baseUrl + "commission/deposit/checkSalesHistoryMonths";
        // params pass through unchanged, and the Observable comes back unsubscribed, so the caller
        // decides when it runs and on which threads.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getSaleHistoryData(sb, params);
    }
}
