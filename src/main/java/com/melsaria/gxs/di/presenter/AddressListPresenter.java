/*
 * Loads, deletes and sets the default address for a list view, each through the same Rx pipeline.
 * The model call runs on an IO thread and is retried on failure. Its result or error goes to a
 * dedicated view callback on the main thread, and loading is hidden at the end. Setting the
 * default also calls getAddressListData once that request ends, so the two requests run one after
 * the other. onDestroy releases the injected helpers.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.AddressListContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class AddressListPresenter extends BasePresenter<AddressListContract.Model, AddressListContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AddressListPresenter(AddressListContract.Model model, AddressListContract.View rootView, RxErrorHandler handler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // A request started after this would pass the now-null mErrorHandler to its subscriber, so
        // requests belong before this call.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {  //如果要使用eventbus请将此方法返回true  
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The map is empty, so the model gets no keys at all from here.
     */
    public void getAddressListData(){
        HashMap<String,String> param = new HashMap<>();
        mModel.getAddressListData(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<AddressEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Without super.onError, failures go only to handAddressListError and
                        // never reach mErrorHandler.
                        mRootView.handAddressListError(t);
                    }

                    @Override
                    public void onNext(BaseResult<List<AddressEntity>> data) {
                        mRootView.handleAddressListDatas(data);
                    }
                });
    }

    public void deleteAddressData(String addressId){
        HashMap<String,String> param = new HashMap<>();
        // addressId is put even when null or empty; nothing is checked before the request.
        param.put("addressId",addressId);
        mModel.deleteAddressData(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BaseEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handError(t);
                    }

                    @Override
                    public void onNext(BaseResult<BaseEntity> data) {
                        mRootView.handleDeleteAddressDatas(data);
                    }
                });
    }

    /**
     * On success, handleDefaultAddressDatas gets the result first, then doOnTerminate starts the
     * list reload, and then loading is hidden. On failure, the reload starts before handError
     * runs, because doOnTerminate sits upstream of the subscriber. Retries are also upstream, so
     * the reload starts once, after the last attempt.
     */
    public void getDefaultAddressData(String addressId){
        HashMap<String,String> param = new HashMap<>();
        param.put("addressId",addressId);
        mModel.getDefaultAddressData(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doOnTerminate(this::getAddressListData).doFinally(() -> {
                    // The reload sits in doOnTerminate, so the list refreshes after success and
                    // after failure, but not on disposal. The reload's own doFinally does not call
                    // back here, so this cannot loop.
                    mRootView.hideLoading();
        })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BaseEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // As in deleteAddressData, the failure goes only to the view and bypasses
                        // mErrorHandler.
                        mRootView.handError(t);
                    }

                    @Override
                    public void onNext(BaseResult<BaseEntity> data) {
                        mRootView.handleDefaultAddressDatas(data);
                    }
                });
    }
}
