/*
 * Loads one subject's data and passes it to the view. getSubjectData puts the subject id in a map
 * and asks the model for an observable. It sends that observable through the same pipeline as the
 * other presenters: io to main thread, with retries, loading cleanup and lifecycle binding. Unlike
 * the handlers in the other presenters, its onError calls super, so the failure reaches the
 * injected RxErrorHandler rather than a view callback, and onDestroy clears the injected
 * references and unregisters from EventBus when enabled.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.special.SpecialEntity;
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
public class SpecialPresenter extends BasePresenter<SpecialContract.Model, SpecialContract.View> {
    /**
     * Passed into the subscriber in getSubjectData, whose onError forwards to it through super.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Called through SpecialPresenter_Factory; model and view go to BasePresenter and are used as
     * mModel and mRootView.
     */
    @Inject
    public SpecialPresenter(SpecialContract.Model model, SpecialContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the injected references; an active subscription keeps the handler it was built with.
     */
    @Override
    public void onDestroy() {
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * subjectId goes into the map unchanged, including null or empty values.
     */
    public void getSubjectData(String subjectId) {
        HashMap<String, String> params1 = new HashMap();
        params1.put("subjectId", subjectId);

        // Subscribes on io, retries up to two more times one second apart, observes on the main
        // thread and hides loading once the stream ends.
        mModel.getSubjectDatas(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<SpecialEntity>>(mErrorHandler) {
                    // Logs the failure and passes it on to mErrorHandler through super.
                    // hideLoading still runs through doFinally.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<SpecialEntity> o) {
                        // The whole BaseResult goes to the view, so the view reads the payload
                        // itself.
                        mRootView.handleDatas(o);
                    }
                });
    }

}
