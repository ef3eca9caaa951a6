/*
 * Presenter for a goods category screen that fetches the category list and hands the whole result
 * to the view. getCategorysDatas sends a map with fixed customerId and districtId values. The
 * request runs on the io scheduler with up to two retries, and results and the final hideLoading
 * are delivered on the main thread. Failures are logged, then handed to mErrorHandler through
 * super.onError.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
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
public class GoodSortPresenter extends BasePresenter<GoodSortContract.Model, GoodSortContract.View> {
    /**
     * Used by the subscriber's default error path; cleared, together with the other two
     * references, in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public GoodSortPresenter(GoodSortContract.Model model, GoodSortContract.View rootView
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
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    public void getCategorysDatas() {
        HashMap hashMap = new HashMap();
        // Both ids are fixed literals, not arguments, so every call sends an identical request.
        hashMap.put("customerId", "123");
        hashMap.put("districtId", "123");
        mModel.getCategorysDatas(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<GoodCategorysEntity>>>(mErrorHandler) {
                    // Errors are logged and passed on to the error handler, which reports them.
                    // doFinally still hides the loading view.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<GoodCategorysEntity>> mResult) {
                        // Receives the whole BaseResult wrapper, leaving any status check on it to
                        // the view.
                        mRootView.handleDatas(mResult);
                    }
                });
    }
}
