/*
 * Wraps the shopping cart requests: listing the cart, changing an item's quantity, deleting items,
 * the fail-data call, adding to collection and submitting an order. Each method fetches
 * SystemService from the repository manager, forwards its HashMap of string parameters unchanged,
 * and returns the Observable unsubscribed. Gson and Application references are kept from injection
 * and cleared in onDestroy.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class ShopCartModel extends BaseModel implements ShopCartContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection constructor. The one-argument overload leaves mGson and mApplication null.
     */
    @Inject
    public ShopCartModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    public ShopCartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the base teardown before releasing the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResult<GoodCartEntity>> getShopcartListDatas(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getShopcartListDatas(params);
    }

    @Override
    public Observable<BaseResult<GoodCartEntity>> updateShopcartNumDatas(String shopcartId, HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).updateShopcartNumDatas(shopcartId, params);
    }

    @Override
    public Observable<BaseResult<GoodCartEntity>> deleteShopcartDatas(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).deleteShopcartDatas(params);
    }

    @Override
    public Observable<BaseResult<GoodCartEntity>> shopcartFailDatas(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).shopcartFailDatas(params);
    }

    @Override
    public Observable<BaseResult<GoodCartEntity>> addCollection(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).addCollection(params);
    }

    @Override
    public Observable<BaseResult<OrderSubmitEntity>> submitOrder(HashMap<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getOrderVirtualDatas(params);
    }
}
