/*
 * Requests a list of SeeHistoryEntry records for an activity-scoped view. getSeeHistoryData sends
 * an empty parameter map to the model and runs the call on an IO thread with up to two retries. It
 * then returns the wrapped list or the error to the view on the main thread. Injected
 * collaborators stay in fields until onDestroy clears them and, when useEventBus() is true,
 * unregisters from EventBus.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SeeHistoryEntry;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;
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

@ActivityScope
public class SeeHistoryPresenter extends BasePresenter<SeeHistoryContract.Model, SeeHistoryContract.View> {

    /**
     * Passed to the ErrorHandleSubscriber in getSeeHistoryData and nulled in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public SeeHistoryPresenter(SeeHistoryContract.Model model, SeeHistoryContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;

    }

    @Override
    public void onDestroy() {
        // Releases the injected objects so nothing from this presenter keeps them reachable.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        // EventBus unregistration happens only when useEventBus() returns true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fires one asynchronous request; the view later receives a result or an error callback on the
     * main thread.
     */
    public void getSeeHistoryData(){
        // The map is sent empty, so this presenter adds no request parameters.
        HashMap<String,Object> params = new HashMap<>();

        // The request subscribes on IO because the subscribeOn nearest the source takes effect.
        // Two retries mean up to three attempts, and hideLoading runs once the stream ends.
        mModel.getSeeHistoryData("https://shop.example/",params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//不管正常完成还是异常，最终都会回调这个方法
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<SeeHistoryEntry>>>(mErrorHandler) {

                    // super is not called, so after the retries the error goes only to the view's
                    // handleError.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }


                    @Override
                    public void onNext(BaseResult<List<SeeHistoryEntry>> result) {

                        // The result goes to the view's handleSaleroomData callback with the list
                        // still wrapped in BaseResult.
                        mRootView.handleSaleroomData(result);
                    }
                });
    }
}
