/*
 * Loads area lists for the view. getAreaData builds a request map, asks the model for the data and
 * runs the call on the io scheduler with retries. It hands the result list back to the view along
 * with the requested type, so the view can tell which request answered. The error handler,
 * application and app manager come in through the injected constructor and are released in
 * onDestroy.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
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

@FragmentScope
public class AreaSelectPresenter extends BasePresenter<AreaSelectContract.Model, AreaSelectContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public AreaSelectPresenter(AreaSelectContract.Model model, AreaSelectContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Clearing these drops the references once the presenter is finished. A subscriber that
        // was already built keeps the handler it was given, so requests still in flight can still
        // report errors.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getAreaData(String type, int parent) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("type", type);
        // A parent of 0 means no parent filter and the key is left out. For example,
        // getAreaData(t, 0) sends only type, while getAreaData(t, 12) also sends parent=12.
        if (parent != 0) {
            parames.put("parent", parent);
        }
        // RetryWithDelay(2, 1) resubscribes up to two more times, waiting one second each time,
        // before an error reaches the subscriber. observeOn moves the results to the main thread
        // for the view callbacks.
        mModel.getAreaData(parames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so the loading indicator
                    // is hidden on every exit path.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<AreaEntity>>>(mErrorHandler) {
                    // Failures are logged, then passed on to the shared RxErrorHandler dispatch.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<AreaEntity>> entity) {
                        mRootView.handleAreaData(entity.getData(), type);
                    }

                });
    }
}
