/*
 * Loads sale history for a given date. getSaleMonthDetail puts the date into a request map and
 * asks the model for the data. The call runs on an IO thread with retries, and the result or error
 * goes back to the view on the main thread. The model and view pass through the BasePresenter
 * constructor, and the other injected objects sit in fields that onDestroy clears.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleHistoryEntity;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;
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

@ActivityScope
public class SaleHistoryPresenter extends BasePresenter<SaleHistoryContract.Model, SaleHistoryContract.View> {

    /**
     * Handed to the ErrorHandleSubscriber created by each request, and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SaleHistoryPresenter(SaleHistoryContract.Model model, SaleHistoryContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;

    }

    @Override
    public void onDestroy() {
        // Drops the injected references so the destroyed presenter no longer holds the error
        // handler, app manager or application.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        // Unregisters from the default EventBus only when useEventBus() returns true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts one asynchronous request and returns at once; the view later gets either
     * handleSaleHistoryData or handleError on the main thread.
     */
    public void getSaleMonthDetail(String date){
        Map<String,Object> params = new HashMap<>();
        // The date string goes into the map unchanged under the key date, and a null date is
        // stored as a null value.
        params.put("date",date);

        // The subscribeOn nearest the source wins, so the model call subscribes on the IO
        // scheduler, and the later subscribeOn(mainThread) only moves the empty doOnSubscribe
        // hook. With two retries, a failing request is tried at most three times before onError.
        mModel.getSaleHistoryData("https://shop.example/",params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//不管正常完成还是异常，最终都会回调这个方法
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SaleHistoryEntity>>(mErrorHandler) {

                    // Overrides the subscriber's error path without calling super, so once the
                    // retries run out the throwable goes to the view's handleError.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }


                    @Override
                    public void onNext(BaseResult<SaleHistoryEntity> result) {

                        // The whole BaseResult is passed on with its wrapper, so the view does the
                        // unwrapping.
                        mRootView.handleSaleHistoryData(result);
                    }
                });
    }
}
