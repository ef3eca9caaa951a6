/*
 * Sends the sign-up, password reset, SMS code request, SMS code check and WeChat-linked sign-up
 * requests to the model, and hands each reply or failure back to the view. Each public method
 * builds a string map of form fields and gets an Observable from the model. It then runs that
 * Observable through the same chain: network work on the io scheduler, up to two retries, delivery
 * on the main thread, the loading indicator hidden when the stream ends, and a subscriber that
 * calls one view handler per method. The methods share no state beyond the injected helpers, so
 * they may be called in any order. onDestroy clears mErrorHandler, so a request started after it
 * would build its subscriber with a null handler.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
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

/**
 * FragmentScope lets the Dagger component that holds this presenter hand out one instance for as
 * long as that component lives.
 */
@FragmentScope
public class RegisterMsgPresenter extends BasePresenter<RegisterMsgContract.Model, RegisterMsgContract.View> {
    /**
     * Given to every ErrorHandleSubscriber built below and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Dagger reaches this through RegisterMsgPresenter_Factory, which supplies the five arguments
     * in this order.
     */
    @Inject
    public RegisterMsgPresenter(RegisterMsgContract.Model model, RegisterMsgContract.View rootView,
                                RxErrorHandler handler, Application application, AppManager appManager) {
        // The base class keeps the model and view, and the methods below reach them as mModel and
        // mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    @Override
    public void onDestroy() {
        // Dropping these references lets them be collected even if something still holds this
        // presenter after destruction.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if(useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Signs a phone number up with a password and an SMS code. The reply goes to
     * handleRegisterDatas and a failure goes to handleError.
     */
    public void registerDatas(String phone, String password, String smsVerifyCode, String invitationCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("smsVerifyCode", smsVerifyCode);
        // Every request this presenter builds sends type as 1.
        map.put("type", "1");
        // A null invitation code leaves the key out of the request. An empty string is still sent,
        // as an empty value.
        if (invitationCode != null){
            map.put("invitationCode", invitationCode);
        }
        // Only the two sign-up requests send comeFrom, and it is always ANDROID.
        map.put("comeFrom", "ANDROID");
        // The first subscribeOn sits nearest the source, so the model call runs on io. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe hook above it. RetryWithDelay(2, 1)
        // resubscribes after any error, up to twice with a one-second wait, so one call can reach
        // the server three times before onError runs. observeOn puts doFinally and the subscriber
        // on the main thread. doFinally hides the loader after success, error or disposal alike.
        mModel.registerDatas(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    // Nothing here calls super.onError, so the failure reaches the view rather
                    // than mErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        // The result is passed on without any check, so the view decides whether
                        // it counts as success.
                        mRootView.handleRegisterDatas(result);
                    }

                });
    }
    /**
     * Resets the password for a phone number using an SMS code. The map is the sign-up map without
     * invitationCode and comeFrom.
     */
    public void updatePswDatas(String phone, String smsVerifyCode, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsVerifyCode", smsVerifyCode);
        map.put("type", "1");
        map.put("password", password);
        // This uses the same threading and retry chain as registerDatas, so a failing reset can be
        // sent up to three times.
        mModel.updatePswDatas(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        // The message is logged under the tag fd before the view handles the
                        // error.
                        LogUtil.e("fd",e.getMessage());
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        mRootView.handleUpdatePswDatas(result);
                    }

                });
    }
    /**
     * Requests an SMS code. This request names the number phoneNum, whereas sign-up and reset use
     * phone.
     */
    public void requestCodeDatas(String phoneNum) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNum", phoneNum);
        map.put("type", "1");
        // Because retries follow any error, one failing call can send up to three code requests.
        mModel.requestCodeDatas(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        mRootView.handleRequestCodeDatas(result);
                    }

                });
    }


    /**
     * Signs up a phone number together with WeChat identifiers. No password is sent, and loginType
     * is fixed at 1.
     */
    public void registerWXDatas(String phone, String smsVerifyCode, String invitationCode, String opendId, String wxCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("smsVerifyCode", smsVerifyCode);
        map.put("type", "1");
        if (invitationCode != null){
            map.put("invitationCode", invitationCode);
        }
        map.put("loginType", "1");
        // wxCode is sent as uuid and opendId as openId. Both are plain strings, so swapped
        // arguments at a call site would compile and go out under the wrong keys.
        map.put("uuid", wxCode);
        map.put("openId", opendId);
        map.put("comeFrom", "ANDROID");
        mModel.registerWXDatas(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        mRootView.handleRegisterWXDatas(result);
                    }

                });
    }
    /**
     * Checks an SMS code against a number. Like requestCodeDatas it uses the key phoneNum, and the
     * answer goes to handleCaptchaSmsDatas.
     */
    public void captchaSmsDatas(String phoneNum, String smsVerifyCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNum", phoneNum);
        map.put("smsVerifyCode", smsVerifyCode);
        map.put("type", "1");
        mModel.captchaSmsDatas(map).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {mRootView.hideLoading();})
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        mRootView.handleCaptchaSmsDatas(result);
                    }

                });
    }


}
