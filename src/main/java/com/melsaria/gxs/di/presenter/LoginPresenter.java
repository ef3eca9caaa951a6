/*
 * Drives the login requests: each public method builds a parameter map, asks the model for an
 * observable request, and routes the single result or error back to the view. All four requests
 * use the same pipeline. The network work runs on an IO thread, and a failure is retried before it
 * is reported. Results arrive on the main thread, the loading indicator is hidden when the stream
 * ends, and the subscription is tied to the view's lifecycle. The injected helpers are held until
 * onDestroy clears them.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.LoginContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * Each request's subscriber gets this handler when the request starts and keeps its own
     * reference, so clearing this field in onDestroy does not affect a request already running.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * LoginPresenter_Factory.get() calls this constructor. The model and view go to BasePresenter,
     * which is where the mModel and mRootView used below come from.
     */
    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView,
                          RxErrorHandler handler, Application application, AppManager appManager) {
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
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    public void pswLoginDatas(String userName, String password) {
        //发送账号密码登录的请求
        HashMap<String, String> params = new HashMap<>();
        params.put("account", userName);
        params.put("password", password);
        // The subscribeOn closest to the source decides where the request runs (IO). The later
        // subscribeOn(mainThread) only moves the empty doOnSubscribe step. observeOn puts onNext,
        // onError and doFinally on the main thread, where the view can be touched.
        mModel.pswLoginDatas(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                        LogUtil.e("fd", t.getMessage());
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        // The whole BaseResult, wrapper included, is handed over, so checking the
                        // wrapper is left to the view.
                        mRootView.handlePswDatas(result);
                    }

                });
    }

    public void codeLoginDatas(String userName, String code) {
        //发送验证码登录的请求
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", userName);
        params.put("smsVerifyCode", code);
        // type is fixed to the same value as in requestCodeDatas, and callers cannot change it.
        params.put("type", "1");
        mModel.codeLoginDatas(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("fd", t.getMessage());
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        mRootView.handleCodeDatas(result);
                    }

                });
    }

    /**
     * The send-code reply is typed as BaseResult<PswLoginEntity>, the same wrapper as the two
     * login calls, and goes to handleRequestCodeDatas.
     */
    public void requestCodeDatas(String phoneNum) {
        //发送获取验证码的请求
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNum", phoneNum);
        params.put("type", "1");
        mModel.requestCodeDatas(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<PswLoginEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("fd", t.getMessage());
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<PswLoginEntity> result) {
                        mRootView.handleRequestCodeDatas(result);
                    }

                });
    }

    public void getWxUserInfo(String code) {
        //发送获取微信用户信息的请求
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        // comeFrom is fixed to ANDROID for every call.
        params.put("comeFrom", "ANDROID");
        mModel.getWxUserInfo(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<WexinEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("fd", t.getMessage());
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<WexinEntity> result) {
                        // Unlike the other three calls, this reply carries a WexinEntity.
                        mRootView.handleWxUserInDatas(result);
                    }

                });
    }

}
