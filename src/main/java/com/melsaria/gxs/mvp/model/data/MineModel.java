/*
 * Data source for the user summary: it combines one call on UserCommissionService with three calls
 * on UserService. The shop-info call takes a caller-supplied url and parameter map. The monthly
 * sales, user info and order-status count calls take no arguments at all. Every method returns the
 * service Observable unchanged and keeps no state between calls.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.MineContract;
import com.melsaria.gxs.mvp.model.api.UserCommissionService;
import com.melsaria.gxs.mvp.model.api.UserService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.OrderStatusEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserNormalEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection path. It stores Gson and Application so that onDestroy can release them.
     */
    @Inject
    public MineModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    /**
     * Only the repository manager is set, so both other fields remain null.
     */
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base cleanup runs first, and then both fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * This is the only method here that uses UserCommissionService. The url and params pass
     * straight through.
     */
    @Override
    public Observable<BaseResult<UserShopInfoEntity>> getShopUserInfo(String url,HashMap<String,Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserCommissionService.class).getShopUserInfo(url,params);

    }

    /**
     * This call and getShopUserInfo both return UserShopInfoEntity, but they come from different
     * services. This one sends no parameters.
     */
    @Override
    public Observable<BaseResult<UserShopInfoEntity>> queryOfMonthSales() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryOfMonthSales();
    }

    /**
     * A parameterless UserService call that returns UserNormalEntity.
     */
    @Override
    public Observable<BaseResult<UserNormalEntity>> getUserInfoByUsers() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfoByUsers();
    }

    /**
     * A parameterless UserService call that returns the order-status counts as an
     * OrderStatusEntity.
     */
    @Override
    public Observable<BaseResult<OrderStatusEntity>> getOrderStatusCountData() {

        return mRepositoryManager.obtainRetrofitService(UserService.class).getOrderStatusCountData();
    }
}
