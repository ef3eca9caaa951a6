/*
 * Handles the account and password requests behind password payment: registration, password reset,
 * SMS code requests and payment-password changes. Each method fills a string map, gets an
 * observable from the injected model and runs it through one shared Rx chain. In that chain the
 * model call runs on the io scheduler, failures are retried, callbacks run on the Android main
 * thread and doFinally calls hideLoading. Each result or error goes to its own view callback. The
 * injected handler, application and app manager are cleared in onDestroy.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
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
public class PwdPayPresenter extends BasePresenter<PwdPayContract.Model, PwdPayContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public PwdPayPresenter(PwdPayContract.Model model, PwdPayContract.View rootView,
                           RxErrorHandler handler, Application application, AppManager appManager
                           ) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the injected references, so a request started after this would get a null error
     * handler. EventBus unregistration happens only if useEventBus() returns true.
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
     * Builds the registration map from phone, password and smsVerifyCode as given, with type fixed
     * at "1" and comeFrom fixed at "ANDROID". invitationCode is added only when it is non-null, so
     * a null code sends five keys and a present one sends six. An empty string counts as present
     * and is sent.
     */
    public void registerDatas(String phone, String password, String smsVerifyCode,String invitationCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("smsVerifyCode", smsVerifyCode);
        map.put("type", "1");
        if (invitationCode!=null){
            map.put("invitationCode",invitationCode);
        }
        map.put("comeFrom","ANDROID");
        // RetryWithDelay(2, 1) resubscribes after a failure up to twice, one second apart, so the
        // registration is attempted up to three times before onError runs.
        mModel.registerDatas(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    // Overrides onError without calling super, so the error goes only to the
                    // view's handleError.
                    @Override
                    public void onError(Throwable t) {
                       mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> baseEntity) {
                        mRootView.handleRegisterDatas(baseEntity);
                    }
                });
    }

    /**
     * Resets the login password by sending phone, smsVerifyCode and the new password, with type
     * fixed at "1". Each argument is stored as given, and a null one becomes a null map value.
     */
    public void updatePswDatas(String phone, String smsVerifyCode, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsVerifyCode", smsVerifyCode);
        map.put("type", "1");
        map.put("password", password);
        mModel.updatePswDatas(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    // Logs the failure message under the tag "fd" before passing the error to the
                    // view.
                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("fd",t.getMessage());
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> baseEntity) {
                        mRootView.handleUpdatePswDatas(baseEntity);
                    }
                });
    }

    /**
     * Requests an SMS code with type "1". The number is sent under the key phoneNum, not phone as
     * the register and reset calls use, and the result goes to handleRequestCodeDatas.
     */
    public void requestCodeDatas(String phoneNum) {
        HashMap<String,String> map = new HashMap<>();
        map.put("phoneNum",phoneNum);
        map.put("type", "1");
        mModel.requestCodeDatas(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                         mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("fd",t.getMessage());
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> baseEntity) {
                        mRootView.handleRequestCodeDatas(baseEntity);
                    }
                });
    }

    /**
     * Changes the payment password by passing a fixed relative path and a one-key map that holds
     * only the new password, so no phone or code goes with it. The BaseEntity result goes to
     * handleupdatePayPasswordDatas.
     */
    public void updatePayPassword(String password){
        HashMap<String,String> map = new HashMap<>();
        map.put("password", password);
        mModel.updatePayPassword("commission/deposit/updatePayPassword", map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2,1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BaseEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<BaseEntity> baseEntity) {
                        mRootView.handleupdatePayPasswordDatas(baseEntity);
                    }
                });
    }

}
