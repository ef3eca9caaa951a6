/*
 * Drives a product detail page. It fetches the detail for a spu with an optional sku, and once
 * that request ends it always fetches the product's spec data. It also handles favouriting, share
 * info and adding to the shopping cart. Each request goes to the model on the io scheduler,
 * results reach view handlers on the main thread, and the loading indicator is hidden when the
 * stream ends. Every request except addShopCar is retried twice with a one-second delay.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseEntity;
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
public class GoodDetailPresenter extends BasePresenter<GoodDetailContract.Model, GoodDetailContract.View> {
    private AppManager mAppManager;
    private Application mApplication;
    private RxErrorHandler mErrorHandler;

    private String sign;

    @Inject
    public GoodDetailPresenter(GoodDetailContract.Model model, GoodDetailContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the held references and unregisters from EventBus only when useEventBus returns true.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A skuId of 0 means no sku, so the key is left out of the query map. For example, (spu "A1",
     * 0) sends an empty map, while (spu "A1", 12) sends {skuId="12"}.
     */
    public void getGoodDetail(String spuId, int skuId) {
        HashMap<String, String> params = new HashMap<>();
        if (skuId  != 0) {
            params.put("skuId", skuId+"");
        }
        mModel.getGoodDetail(spuId, params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The spec request starts from doFinally, so it runs after the detail stream
                    // ends by success, error or disposal. Each getGoodDetail call therefore leads
                    // to exactly one getGoodChooseData call.
                    getGoodChooseData(spuId);
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.handleGoodDetail(result);
                    }
                });
    }

    /**
     * Posts the spu id and does not read the response body. A successful call is taken to mean the
     * state flipped, so the view gets the inverse of isCollect: true becomes false.
     */
    public void collection(String spuId, final boolean isCollect) {
        HashMap<String, String> params = new HashMap<>();
        params.put("spuId", spuId);
        mModel.collection(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.handleCollectionStatus(!isCollect);
                    }
                });
    }

    /**
     * 获取商品规格数据
     */
    public void getGoodChooseData(String spuId) {
        // Called directly or from getGoodDetail's doFinally. The view receives only the data
        // inside the result, not the BaseResult wrapper.
        HashMap<String, Object> params = new HashMap<>();
        params.put("spuId", spuId);
        mModel.getGoodBuyChoose(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodChooseEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodChooseEntity> result) {
                        mRootView.handleGoodBuyChoose(result.getData());
                    }
                });
    }

    /**
     * 获取商品分享信息
     */
    public void getShareInfo(String inviteCode, int skuId) {
        // InviteCode is always present in the body. A null or empty code is sent as "", and skuId
        // is added as an int.
        Map body = new HashMap();
        if (!TextUtils.isEmpty(inviteCode)){
            body.put("InviteCode", inviteCode);
        }else {
            body.put("InviteCode", "");
        }
        body.put("skuId", skuId);
        mModel.getGoodShare(body)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> shareInfoEntityBaseResult) {
                        // Only the unwrapped share entity reaches the view.
                        mRootView.handleGoodShareData(shareInfoEntityBaseResult.getData());
                    }
                });
    }
    /**
     * 添加购物车
     */
    public void addShopCar(int skuId, String count) {
        // skuId is sent as an int and count as the caller's string, unchanged. Unlike the other
        // requests here, this chain has no retryWhen, so a failed add reaches onError after the
        // first attempt.
        HashMap<String, Object> params = new HashMap<>();
        params.put("skuId", skuId);
        params.put("count", count);
        mModel.addShopCar(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.handleAddShopCar(result);
                    }
                });
    }
}
