/*
 * Presenter for a goods sharing screen that requests share data and a QR code for one item and
 * hands the payload to the view. Both methods build the same two-entry map and fall back to a
 * fixed default URL string when the invite code is null or empty. Both run the same Rx chain: the
 * request runs on the io scheduler with two retries, callbacks run on the main thread, and
 * hideLoading runs at the end. Failures are logged and then passed to super.onError, so
 * mErrorHandler handles them.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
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

@FragmentScope
public class GoodSharePresenter extends BasePresenter<GoodShareContract.Model, GoodShareContract.View> {
    /**
     * Passed to both subscribers and reached on failure through super.onError; cleared in
     * onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public GoodSharePresenter(GoodShareContract.Model model, GoodShareContract.View rootView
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

    /**
     * For example ("", 7) sends InviteCode set to the default URL string with skuId=7, while
     * ("ab", 7) sends InviteCode=ab.
     */
    public void getShareInfo(String inviteCode, int skuId) {
        Map hashMap = new HashMap();
        if (!TextUtils.isEmpty(inviteCode))
            hashMap.put("InviteCode", inviteCode);
        else
            hashMap.put("InviteCode", "http://www.bilibili.com");
        hashMap.put("skuId", skuId);
        mModel.getGoodShare(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {
                    // Errors are logged and then passed on to mErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        // Calling super keeps the library's default handling through mErrorHandler
                        // after the local logging.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> mResult) {
                        // Only the data part of the result goes to the view.
                        mRootView.handleGoodShareData(mResult.getData());
                    }
                });
    }

    /**
     * Differs from getShareInfo only in the model call and in reporting through
     * handleQRCodeShareData; the request map is built the same way.
     */
    public void getQRCode(String inviteCode, int skuId) {
        Map hashMap = new HashMap();
        if (!TextUtils.isEmpty(inviteCode))
            hashMap.put("InviteCode", inviteCode);
        else
            hashMap.put("InviteCode", "http://www.bilibili.com");
        hashMap.put("skuId", skuId);
        mModel.getQRCode(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {
                    // As in getShareInfo, failures are logged and then passed on to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> mResult) {
                        mRootView.handleQRCodeShareData(mResult.getData());
                    }
                });
    }
}
