/*
 * Asks the server whether a phone number is registered and reports the answer to the view.
 * isRegisterDatas sends the number to the model, which runs the request on the io scheduler. The
 * result or the error is passed back to the view on the main thread. The injected error handler,
 * application and app manager are kept only until onDestroy clears them.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.ForgetPswContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class ForgetPswPresenter extends BasePresenter<ForgetPswContract.Model, ForgetPswContract.View> {
    private AppManager mAppManager;
    private Application mApplication;
    private RxErrorHandler mErrorHandler;

    private String sign;

    @Inject
    public ForgetPswPresenter(ForgetPswContract.Model model, ForgetPswContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the injected references so the presenter keeps nothing after teardown. It unregisters
     * from EventBus only when useEventBus returns true.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Puts the phone number in a one-entry map under "phone", so "12345" becomes {phone=12345},
     * and subscribes to the model's request. The view's handleIsRegisterDatas receives the whole
     * BaseResult wrapper.
     */
    public void isRegisterDatas(final String phone) {
        HashMap map = new HashMap();
        map.put("phone", phone);
        // A failed request is retried up to two more times, one second apart, so the model is
        // tried at most three times. doFinally then hides the loading indicator after success,
        // after the final failure, or when the stream is disposed.
        mModel.isRegisterDatas(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    // Sends the error only to the view's handleError. The base onError, which
                    // routes errors to the injected RxErrorHandler, is not called.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> pswLoginEntityBaseResult) {
                        mRootView.handleIsRegisterDatas(pswLoginEntityBaseResult);
                    }
                });
    }
}
