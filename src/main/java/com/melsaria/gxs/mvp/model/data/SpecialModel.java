/*
 * Loads subject data for a fragment-scoped screen through SystemService's
 * getSubjectBySubjectIdDatas, passing the caller's string parameters unchanged. Gson and
 * Application references are held from injection and released in onDestroy.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.special.SpecialEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class SpecialModel extends BaseModel implements SpecialContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Constructor used by injection. The repository-manager-only overload below leaves both extra
     * fields null.
     */
    @Inject
    public SpecialModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    public SpecialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The base teardown comes first, then the two references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<SpecialEntity>> getSubjectDatas(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getSubjectBySubjectIdDatas(params);
    }
}
