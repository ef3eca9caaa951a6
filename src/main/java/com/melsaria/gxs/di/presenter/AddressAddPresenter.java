/*
 * Sends a new or edited address to the model and reports the result to the view.
 * saveAndUpdateAddressData builds a parameter map and runs the model call on an IO thread. It then
 * delivers the result or the error to the view on the main thread and hides loading at the end.
 * onDestroy releases the injected helpers, so requests belong between construction and
 * destruction.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class AddressAddPresenter extends BasePresenter<AddressAddContract.Model, AddressAddContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AddressAddPresenter(AddressAddContract.Model model, AddressAddContract.View rootView, RxErrorHandler handler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Request methods hand mErrorHandler to each new subscriber, so call them only before this
        // runs; afterwards the field is null.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {  //如果要使用eventbus请将此方法返回true  
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * addressId, consigneeMobil and consigneeTel are added only when TextUtils.isEmpty is false,
     * meaning neither null nor "". The other six keys are always put, even as null values, which
     * HashMap accepts. Example: addressId "", consigneeMobil "m" and consigneeTel null give seven
     * keys, with no addressId and no consigneeTel.
     */
    public void saveAndUpdateAddressData(String addressId, String address, String consignee, String consigneeMobil, String consigneeTel, String provinceId, String cityId, String districtId, String isDefault){
        HashMap<String,Object> param = new HashMap<>();
        if(!TextUtils.isEmpty(addressId)){
            param.put("addressId",addressId);
        }
        param.put("address",address);
        param.put("consignee",consignee);
        if(!TextUtils.isEmpty(consigneeMobil)){
            param.put("consigneeMobil",consigneeMobil);
        }
        if(!TextUtils.isEmpty(consigneeTel)){
            param.put("consigneeTel",consigneeTel);
        }
        param.put("districtId",districtId);
        param.put("provinceId",provinceId);
        param.put("cityId",cityId);
        param.put("isDefault",isDefault);
        // The first subscribeOn puts the model call on the IO thread, and the later one only
        // affects where doOnSubscribe runs. There is no retryWhen, so a failed save is sent once
        // and goes straight to onError.
        mModel.saveAndUpdateAddressData(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AddressEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handError(t);
                    }

                    @Override
                    public void onNext(BaseResult<AddressEntity> data) {
                        mRootView.handAddressData(data);
                    }
                });
    }
}
