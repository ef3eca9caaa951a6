/*
 * Fetches sales figures for a fragment-scoped view. getSaleroomData sends a fixed request map to a
 * fixed endpoint through the model and runs the call on an IO thread with retries. It then
 * delivers the wrapped list or the error to the view on the main thread. The constructor stores
 * the injected error handler, application and app manager. onDestroy clears them and unregisters
 * from EventBus when useEventBus() is true.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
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

/**
 * 2.  P层 (这里可以call M层获取或更新数据，可call V层显示或刷新界面)
 */
@FragmentScope //使用自定义作用域注解（@FragmentScope）来替换简单的@Singleton
public class SalerromPresenter extends BasePresenter<SalerromContract.Model, SalerromContract.View> {

    /**
     * Given to the ErrorHandleSubscriber in getSaleroomData; cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SalerromPresenter(SalerromContract.Model model, SalerromContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After these assignments the presenter keeps no reference to the error handler, app
        // manager or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        // Unregisters from the default EventBus only when useEventBus() reports true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Takes no arguments, so every call sends the same request; the view later receives
     * handleSaleroomData or handleError on the main thread.
     */
    public void getSaleroomData() {
        HashMap<String,Object> map=new HashMap<>();
        // The type is stored as the Integer 1, not a string, in an Object-valued map.
        map.put("type",1);
        // The subscribeOn closest to the source decides the subscription thread, so the request
        // runs on the IO scheduler. observeOn puts the callbacks and hideLoading on the main
        // thread. Two retries allow at most three attempts.
        mModel.getSaleroomData("https://shop.example/commission/deposit/queryOfMonthSales",map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//不管正常完成还是异常，最终都会回调这个方法
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<SaleroomEntity>>>(mErrorHandler) {

                    // Overridden without calling super, so the error left after the retries goes
                    // to the view's handleError.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<List<SaleroomEntity>> listBaseResult) {
                        // The list reaches the view still wrapped in BaseResult, and an empty list
                        // is forwarded like any other.
                        mRootView.handleSaleroomData(listBaseResult);


                    }
                });
    }

}
