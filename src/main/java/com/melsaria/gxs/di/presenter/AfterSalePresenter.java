/*
 * Fetches sale detail data for a given id and hands the unwrapped entity to the view. The model
 * call runs on an IO thread and is retried on failure. The result comes back on the main thread,
 * where loading is hidden whatever the outcome. onDestroy releases the injected helpers, so the
 * request belongs before it.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.SaleDetailEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class AfterSalePresenter extends BasePresenter<AfterSaleContract.Model, AfterSaleContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AfterSalePresenter(AfterSaleContract.Model model, AfterSaleContract.View rootView, RxErrorHandler handler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // After this runs mErrorHandler is null, and getAfterSaleData would pass that null to a
        // new subscriber.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {  //如果要使用eventbus请将此方法返回true  
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * id goes to the model as given, with no empty check. With RetryWithDelay(2, 1), up to three
     * attempts are made, one second apart, before onError is reached.
     */
    public void getAfterSaleData(String id){
        mModel.getAfterSaleData(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SaleDetailEntity>>(mErrorHandler) {
                    // Failures are logged, printed and passed to the error handler. The view gets no error callback,
                    // though doFinally still hides loading.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<SaleDetailEntity> data) {
                        // The view receives data.getData() rather than the BaseResult, so it sees
                        // only the payload and nothing else the wrapper holds.
                        mRootView.handleAfterSaleData(data.getData());
                    }
                });
    }
}
