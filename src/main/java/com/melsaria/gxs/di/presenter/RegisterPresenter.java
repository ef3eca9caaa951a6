/*
 * Asks the model whether a phone number is already registered and passes the reply or failure to
 * the view. isRegisterDatas builds a one-field map and runs the model's Observable on the io
 * scheduler, with up to two retries a second apart. Results arrive on the main thread, the loading
 * indicator is hidden when the stream ends, and the reply goes to handleIsRegisterDatas or the
 * failure to handleError. onDestroy clears the error handler, so a check started afterwards would
 * build its subscriber with a null handler.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.RegisterContract;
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
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Given to the subscriber in isRegisterDatas and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView,
                             RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    @Override
    public void onDestroy() {
        // Clearing these references lets them be collected while the presenter object itself may
        // still be reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if(useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Only phone is sent. Unlike the requests in RegisterMsgPresenter, there is no type field.
     */
    public void isRegisterDatas(String phone) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // subscribeOn(io) sits nearest the source, so it decides where the call runs. A failing
        // check is retried twice, so the server can see it three times.
        mModel.isRegisterDatas(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    // No call to super.onError is made, so the failure goes only to the view.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        // The BaseResult is handed over unchecked, and the view reads the outcome
                        // from it.
                        mRootView.handleIsRegisterDatas(result);
                    }

                });
    }
}
