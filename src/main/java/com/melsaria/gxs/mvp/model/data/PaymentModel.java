/*
 * Model layer for payment. Three methods obtain the SystemService Retrofit interface and return
 * its Observable unsubscribed: two fetch pay data by order number, and one fetches a simple detail
 * record. The two balance methods take a base URL from the caller and append a fixed path before
 * calling the service. That lets the caller choose the host at runtime.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.payment.BalanceEntity;
import com.melsaria.gxs.mvp.model.entity.payment.DetailSimpleEntity;
import com.melsaria.gxs.mvp.model.entity.payment.WechatEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * <p>支付</p>
 */
@FragmentScope
public class PaymentModel extends BaseModel implements PaymentContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PaymentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Bypassed by injection. It leaves the Gson and Application fields null.
     */
    public PaymentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup first, then drops the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<String>> getAlipayDatas(String mOrderNo) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getAlipayData(mOrderNo);
    }

    @Override
    public Observable<BaseResult<WechatEntity>> getWechatDatas(String mOrderNo) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getWechatData(mOrderNo);
    }

    @Override
    public Observable<BaseResult<DetailSimpleEntity>> getDetailSimpleDatas(HashMap<String, String> mTypeHashMap) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getDetailSimpleData(mTypeHashMap);
    }

    @Override
    public Observable<BaseResult<BalanceEntity>> querytBalanceData(String url, HashMap<String, String> mTypeHashMap) {
        // The path is joined by plain concatenation, so the base must end with a slash. A base of
        // B/ gives B/commission/deposit/querytBalance, while a base of B without the slash runs
        // the two segments together. A null base produces the text null followed by the path.
        url = url + "commission/deposit/querytBalance";
        return mRepositoryManager.obtainRetrofitService(SystemService.class).querytBalanceData(url, mTypeHashMap);
    }

    @Override
    public Observable<BaseResult<DetailSimpleEntity>> payBalanceData(String url, HashMap<String, String> mTypeHashMap) {
        // Follows the same concatenation rule as the balance query: a base of B/ becomes
        // B/commission/deposit/pay. The map is sent unchanged.
        url = url + "commission/deposit/pay";
        return mRepositoryManager.obtainRetrofitService(SystemService.class).payBalanceData(url, mTypeHashMap);
    }
}
