/*
 * Fetches data for a share screen and hands the results back to its view. Each public method fills
 * a parameter map and asks the injected model for an observable. The request runs on an io thread
 * with retries, and the result or error reaches the view on the main thread. The loading indicator
 * is hidden whenever the stream ends. getHomeData and getShareInfo share this pipeline but report
 * to different view callbacks, and onDestroy drops the injected collaborators and unregisters from
 * EventBus when useEventBus returns true.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.ShareContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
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
public class SharePresenter extends BasePresenter<ShareContract.Model, ShareContract.View> {
    /**
     * Each ErrorHandleSubscriber built below is given this handler when it is created.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Dagger calls this through SharePresenter_Factory.get; model and view go to BasePresenter,
     * and the request methods use them as mModel and mRootView.
     */
    @Inject
    public SharePresenter(ShareContract.Model model, ShareContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the references so the presenter no longer holds the application, handler or manager
     * after teardown; a subscription already made keeps the handler it was built with.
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
     * customerId and districtId are both fixed to "123"; the HomeEntity goes to handleDatas and
     * any failure goes to handleError.
     */
    public void getHomeData() {
        HashMap<String, String> params1 = new HashMap();
        params1.put("customerId", "123");
        params1.put("districtId", "123");
        // The model's source is subscribed on the io scheduler, the subscribeOn nearest to it.
        // RetryWithDelay resubscribes up to two more times with a one-second wait, so one call
        // makes at most three attempts. Results are observed on the main thread, and doFinally
        // hides loading on completion, error or disposal.
        mModel.getHomeDatas(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeEntity>(mErrorHandler) {
                    // Overrides onError without calling super, so the failure goes only to the
                    // view.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(HomeEntity o) {
                        mRootView.handleDatas(o);
                    }
                });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case sends a fixed fallback
     * InviteCode instead of the caller's value.
     */
    public void getShareInfo(String inviteCode, int skuId) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(inviteCode)) {
            params.put("InviteCode", inviteCode);
        } else {
            params.put("InviteCode", "http://www.bilibili.com");
        }
        // skuId is boxed to Integer because the map holds Object values, so 17 goes in as Integer
        // 17.
        params.put("skuId", skuId);
        // Uses the same threading, retry and loading pipeline as getHomeData.
        mModel.getGoodShare(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleShareError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> response) {
                        // Only the payload from getData reaches the view, not the BaseResult
                        // wrapper.
                        mRootView.handleGoodShareData(response.getData());
                    }
                });
    }

}
