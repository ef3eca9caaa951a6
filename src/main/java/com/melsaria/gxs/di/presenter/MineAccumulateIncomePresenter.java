/*
 * Fetches two sets of income data through two requests that differ only in the model method they
 * call and the view callback they feed. Each request sends a map with type set to 1, along with an
 * address, to the model. It runs the call on an IO thread with retries and delivers the unwrapped
 * data to the view on the main thread. Errors never reach a view callback; they go through the
 * superclass handling and the log. onDestroy clears the injected helpers.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.MineIncomeEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class MineAccumulateIncomePresenter extends BasePresenter<MineAccumulateIncomeContract.Model, MineAccumulateIncomeContract.View> {

    /**
     * Each subscriber captures this handler when its request starts, so clearing the field in
     * onDestroy leaves running requests unchanged.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public MineAccumulateIncomePresenter(MineAccumulateIncomeContract.Model model, MineAccumulateIncomeContract.View rootView,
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

    public void getOrderData() {
        // The type value goes in as an Integer, not a String, which is why the map holds Object
        // values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // The address is passed with each call instead of being fixed in the model.
        mModel.getOrderData("https://backend.example/", params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<MineIncomeEntity>>(mErrorHandler) {
                    // super.onError passes a failure to mErrorHandler before it is logged; the
                    // screen also gets hideLoading from doFinally.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtil.e("fd", t.getMessage());
                        // println writes the throwable's toString, which includes the class name
                        // even when getMessage() returns null.
                        System.out.println(t);
                    }

                    @Override
                    public void onNext(BaseResult<MineIncomeEntity> result) {
                        // Only getData() reaches the view, so the wrapper's other fields are
                        // dropped here, and a null data field is passed through as null.
                        mRootView.handleOrderData(result.getData());
                    }
                });
    }

    public void getSaleWaitIncomeData() {
        // This map is declared as Map rather than HashMap, but its contents are the same as in
        // getOrderData.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        mModel.getSaleWaitIncome("https://backend.example/", params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<MineIncomeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // Like getOrderData, this calls super first, so mErrorHandler still
                        // processes the error before it is logged.
                        super.onError(t);
                        LogUtil.e("fd", t.getMessage());
                        System.out.println(t);
                    }

                    @Override
                    public void onNext(BaseResult<MineIncomeEntity> result) {
                        // Each request has its own view callback, so the view can tell the two
                        // results apart whichever finishes first.
                        mRootView.handleSaleWaitIncomeData(result.getData());
                    }
                });
    }

}
