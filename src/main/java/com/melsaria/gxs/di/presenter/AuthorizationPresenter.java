/*
 * Runs four account requests for the view: registration, password reset, code request and a
 * third-party account bind. Each public method fills a string map with the caller's values plus a
 * fixed type or login marker. It sends the map through the matching model call on the io scheduler
 * with retries, then returns the parsed result to a view callback on the main thread. In all four,
 * failures go to the view's handleError and not to the shared error handler, because each
 * subscriber overrides onError without calling super.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.AuthorizationContract;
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

@FragmentScope
public class AuthorizationPresenter extends BasePresenter<AuthorizationContract.Model, AuthorizationContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AuthorizationPresenter(AuthorizationContract.Model model, AuthorizationContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //注册
    public void registerDatas(String phone, String password, String smsVerifyCode, String invitationCode) {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("phone", phone);
        parames.put("password", password);
        parames.put("smsVerifyCode", smsVerifyCode);
        // Registration, password reset and the code request all send the same fixed type value.
        parames.put("type", "1");
        // Only a null invitation code is left out; an empty string is still sent as
        // invitationCode.
        if (invitationCode != null) {
            parames.put("invitationCode", invitationCode);
        }
        // Retries up to two more times with a one-second wait; each retry resends the same map,
        // password and code included.
        mModel.registerDatas(parames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, failure or disposal, so the loading indicator goes away in
                    // every case.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // There is no super call, so the shared RxErrorHandler never sees this
                        // failure. Unlike the other three methods, nothing is logged before the
                        // view handles it.
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> pswEntity) {
                        mRootView.handleRegisterDatas(pswEntity);
                    }

                });
    }

    //忘记密码
    public void updatePswDatas(String phone, String smsVerifyCode, String password) {
        HashMap<String, String> parames = new HashMap<>();
        parames.put("phone", phone);
        parames.put("smsVerifyCode", smsVerifyCode);
        parames.put("type", "1");
        parames.put("password", password);
        // Uses the same pipeline as registration. HashMap allows null values, so all four keys are
        // sent even when an argument is null.
        mModel.updatePswDatas(parames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Logs only the exception message, which can be null, and then hands the
                        // error to the view.
                        LogUtil.e("fd", e.getMessage());
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> pswEntity) {
                        mRootView.handleUpdatePswDatas(pswEntity);
                    }

                });
    }

    //获取验证码
    public void requestCodeDatas(String phoneNum) {

        HashMap<String, String> parames = new HashMap<>();
        // Here the number goes under the key phoneNum, not phone as in registration and password
        // reset.
        parames.put("phoneNum", phoneNum);
        parames.put("type", "1");
        mModel.requestCodeDatas(parames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> loginEntity) {
                        // The view gets the whole BaseResult of the login entity type, not only
                        // its data.
                        mRootView.handleRequestCodeDatas(loginEntity);
                    }

                });
    }

    /**
     * Binds a third-party account identified by openId and uuid through the model's
     * registerWXDatas call. The request is marked with loginType "1" and comeFrom "ANDROID", and
     * the result arrives at handleWXRequestCodeDatas.
     */
    public void wXmultiThirdBindAccount(String openId, String uuid) {

        HashMap<String, String> parames = new HashMap<>();
        parames.put("openId", openId);
        parames.put("uuid", uuid);
        parames.put("loginType", "1");
        parames.put("comeFrom", "ANDROID");
        mModel.registerWXDatas(parames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> loginEntity) {
                        mRootView.handleWXRequestCodeDatas(loginEntity);
                    }

                });
    }

}
