/*
 * Sends three account-related requests through the model and reports each result or failure to the
 * view: removing a record by cusThirdId, fetching a list that takes no argument, and fetching
 * WeChat user data from a code. Each method runs the model's Observable on the io scheduler with
 * up to two retries a second apart. It delivers on the main thread and hides the view's loader
 * when the stream ends. All three send failures to the single handleErrorData, so that callback
 * alone does not show which request failed. onDestroy clears the error handler, so requests must
 * not start after it.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class RelateAccountPresenter extends BasePresenter<RelateAccountContract.Model, RelateAccountContract.View> {
    /**
     * Given to every subscriber below and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public RelateAccountPresenter(RelateAccountContract.Model model, RelateAccountContract.View rootView,
                                  RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    /**
     * Releases the injected helpers. Unregistering from EventBus is tied to useEventBus().
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if(useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Sends only cusThirdId. The reply is typed as a single WexinEntity and goes to
     * handleDeleteThirdCustomerData.
     */
    public void deleteThirdByCustomer(String cusThirdId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cusThirdId", cusThirdId);
        // Retries follow any error, so a failed delete can be sent up to three times before
        // handleErrorData runs.
        mModel.deleteThirdByCustomer(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<WexinEntity>>(mErrorHandler) {

                    // The failure goes to handleErrorData, not the handleError used by the
                    // registration presenters.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleErrorData(e);
                    }

                    @Override
                    public void onNext(BaseResult<WexinEntity> result) {
                        mRootView.handleDeleteThirdCustomerData(result);
                    }

                });
    }
    /**
     * This is the only request here with no map, because the model call takes no arguments. Its
     * reply carries a list.
     */
    public void getThirdByCustomerId() {
        mModel.getThirdByCustomerId().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<WexinEntity>>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleErrorData(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<WexinEntity>> result) {
                        // The list is passed on as received, whatever its length.
                        mRootView.handleThirdByCustomerData(result);
                    }

                });
    }
    /**
     * Sends the code with comeFrom set to ANDROID. Because retryWhen reacts to any error, a
     * rejected code is still resent twice.
     */
    public void getWxUserInfo(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("comeFrom", "ANDROID");
        mModel.getWxUserInfo(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<WexinEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleErrorData(e);
                    }

                    @Override
                    public void onNext(BaseResult<WexinEntity> result) {
                        // The reply goes to handleWxUserInDatas without any check.
                        mRootView.handleWxUserInDatas(result);
                    }

                });
    }


}
