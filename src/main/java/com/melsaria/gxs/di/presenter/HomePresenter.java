/*
 * Presenter for the home screen that loads the home page data and the share data for one item.
 * getHomeData sends fixed customerId and districtId values and receives a HomeEntity directly, not
 * wrapped in a BaseResult. getShareInfo builds an InviteCode and skuId map, using a fixed default
 * URL string when the code is empty. Both requests run on the io scheduler with up to two retries,
 * deliver to the view on the main thread and hide the loading indicator when the stream ends.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.HomeContract;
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
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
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
     * Every call sends the same two fixed values, so repeated calls issue an identical request.
     */
    public void getHomeData() {
        HashMap hashMap = new HashMap();
        hashMap.put("customerId", "123");
        hashMap.put("districtId", "123");
        mModel.getHomeDatas(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeEntity>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The error goes only to the view; super.onError is not called, so
                        // mErrorHandler does not see it.
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(HomeEntity entity) {
                        mRootView.handleDatas(entity);
                    }
                });
    }

    public void getShareInfo(String url, int goodsId) {
        Map hashMap = new HashMap();
        // Null and the empty string both take the default branch, so getShareInfo(null, 5) sends
        // the default URL string with skuId=5.
        if (!TextUtils.isEmpty(url)){
            hashMap.put("InviteCode",url);
        }else {
            hashMap.put("InviteCode","http://www.bilibili.com");
        }
        hashMap.put("skuId",goodsId);
        mModel.getGoodShare(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Share failures use handleShareError, separate from the handleError used
                        // by getHomeData, so the view can react to each on its own.
                        mRootView.handleShareError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> shareData) {
                        // Passes just the payload of the BaseResult.
                        mRootView.handleGoodShareData(shareData.getData());
                    }
                });
    }
}
