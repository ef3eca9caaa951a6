/*
 * Presenter for a goods list screen that turns caller arguments into a request map, passes it to
 * the model and feeds the results back to the view. Each of the three request methods builds its
 * own map and runs the same Rx chain. The request runs on the io scheduler and is retried twice.
 * Callbacks then run on the Android main thread, and hideLoading runs once the stream ends. The
 * two list requests report through handleDatas and handleError, while the share request reports
 * through handleGoodShareData and handleShareError, so the view can tell the two kinds of failure
 * apart.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodListEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class GoodListPresenter extends BasePresenter<GoodListContract.Model, GoodListContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber when a request is subscribed; onDestroy clears it, so
     * the request methods are meant to be called only before onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public GoodListPresenter(GoodListContract.Model model, GoodListContract.View rootView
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
     * Builds a five-entry map and asks the model for one page of goods. For example ("tea", c, j,
     * 2, 20) gives queryString=tea, condition=c, judge=j, page=2, size=20.
     */
    public void queryGoodsForListDatas(String queryString, String condition, String judge, int pageIndex, int pageSize) {
        HashMap hashMap = new HashMap();
        hashMap.put("queryString", queryString);
        hashMap.put("condition", condition);
        hashMap.put("judge", judge);
        // The int arguments are autoboxed to Integer in the raw map, so the model receives
        // numbers, not strings.
        hashMap.put("page", pageIndex);
        hashMap.put("size", pageSize);
        mModel.queryGoodsForListDatas(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<GoodListEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<GoodListEntity>> mResult) {
                        mRootView.handleDatas(mResult);
                    }
                });
    }

    /**
     * Uses the same chain and callbacks as queryGoodsForListDatas, but the request map holds only
     * couponsId, and the result goes to the same handleDatas.
     */
    public void getGoodsByUseCouponsId(String couponsId) {
        HashMap hashMap = new HashMap();
        hashMap.put("couponsId", couponsId);
        mModel.getGoodsByUseCouponsId(hashMap).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> { })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<GoodListEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<GoodListEntity>> mResult) {
                        mRootView.handleDatas(mResult);
                    }
                });
    }

    public void getShareInfo(String url, int goodsId) {
        Map hashMap = new HashMap();
        // TextUtils.isEmpty is true for both null and the empty string, so either one falls back
        // to the fixed default URL string.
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
                        mRootView.handleShareError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> shareData) {
                        // Only the payload of the BaseResult is passed on, unlike the list
                        // requests, which hand over the whole wrapper.
                        mRootView.handleGoodShareData(shareData.getData());
                    }
                });
    }
}
