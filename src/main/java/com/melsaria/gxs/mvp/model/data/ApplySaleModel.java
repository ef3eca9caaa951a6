/*
 * Serves the apply-for-after-sale screen with four network calls on the OrderService Retrofit
 * interface from the inherited repository manager: submit the application, load the application
 * info, upload an image and load the list of reasons. Each forwards its arguments unchanged and
 * returns the Observable without subscribing, so requests start only on subscription. Two of the
 * calls also take a url string chosen by the caller, so one model method can reach different
 * endpoints. onDestroy runs the base cleanup before clearing the Gson and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.melsaria.gxs.mvp.model.api.OrderService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.ApplySaleInfoEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitImgEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class ApplySaleModel extends BaseModel implements ApplySaleContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public ApplySaleModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Only the repository manager is set; mGson and mApplication stay null.
     */
    public ApplySaleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }



    @Override
    public Observable<BaseResult> applySale(String url, Map<String, Object> params) {

        // Returns a raw BaseResult, so the caller gets the server's status but no typed payload;
        // url and params go to the service in that order.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).applySale(url,params);
    }

    @Override
    public Observable<BaseResult<ApplySaleInfoEntity>> getApplySaleInfo(String url, Map<String, Object> params) {
        // Like applySale, the target url comes from the caller rather than being fixed here.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getApplySaleInfo(url,params);
    }

    @Override
    public Observable<BaseResult<OrderSubmitImgEntity>> submitImg(Map<String, Object> params) {
        // The image upload takes only the params map and has no url argument; the response is an
        // OrderSubmitImgEntity wrapped in BaseResult.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).submitImg(params);
    }

    @Override
    public Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(Map<String, Object> params) {
        // Reasons come back as a List of OrderReasonEntity inside BaseResult.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getReasonData(params);
    }
}
