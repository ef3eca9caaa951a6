/*
 * Fetches share information for a product SKU and passes it to the view. getShareInfo builds the
 * request map and runs the model call on an io thread with retries. The result or error comes back
 * on the main thread to mRootView. onDestroy clears the stored error handler and app references
 * that the constructor saved.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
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
public class MineTracePresenter extends BasePresenter<MineTraceContact.Model, MineTraceContact.View> {
    /**
     * Handed to the ErrorHandleSubscriber in getShareInfo and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public MineTracePresenter(MineTraceContact.Model model, MineTraceContact.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Drops the references kept since construction; EventBus is unregistered only when
        // useEventBus() returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);//解除eventbus注册
    }

    public void getShareInfo(String inviteCode, int skuId) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty inviteCode is replaced by a fixed fallback value, so the InviteCode key
        // is always sent.
        if (!TextUtils.isEmpty(inviteCode))
            map.put("InviteCode", inviteCode);
        else
            map.put("InviteCode", "http://www.bilibili.com");
        map.put("skuId", skuId);
        // RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, so a failing
        // request is tried at most three times before onError runs. doFinally then hides the
        // loading state whether the stream succeeded or failed.
        mModel.getGoodShare(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleShareError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> shareInfoEntityBaseResult) {
                        // Only the payload from getData() is passed on.
                        mRootView.handleGoodShareData(shareInfoEntityBaseResult.getData());
                    }
                });
    }
}
