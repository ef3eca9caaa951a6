/*
 * Drives a shopping cart screen: it loads the cart, changes an item's quantity, deletes items,
 * loads failed entries, adds items to a collection and submits an order. Each method fills a
 * string map, calls the matching model method and sends the returned observable through one
 * pipeline. That pipeline subscribes on io, retries with a delay, observes on the main thread,
 * hides loading at the end, binds to the view's lifecycle and routes onNext and onError to view
 * callbacks. The methods are independent, since none reads state written by another, and onDestroy
 * clears the injected references and unregisters from EventBus when enabled.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCartEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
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
public class ShopCartPresenter extends BasePresenter<ShopCartContract.Model, ShopCartContract.View> {
    /**
     * Each ErrorHandleSubscriber gets this handler at subscribe time; every subscriber in this
     * class overrides onError without calling super.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    /**
     * Called through ShopCartPresenter_Factory; model and view go to BasePresenter and are used
     * below as mModel and mRootView.
     */
    @Inject
    public ShopCartPresenter(ShopCartContract.Model model, ShopCartContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the injected references; subscriptions already made keep the handler they were built
     * with.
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
     * Loads the cart with an empty parameter map; the full BaseResult, not just its data, goes to
     * handleShopCartDatas.
     */
    public void getShopcartListDatas() {
        HashMap<String, String> params1 = new HashMap();
        // Work starts on the io scheduler, and RetryWithDelay allows two more attempts one second
        // apart, so there are at most three tries before onError. Callbacks run on the main
        // thread, and doFinally hides loading after success, failure or disposal.
        mModel.getShopcartListDatas(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodCartEntity>>(mErrorHandler) {
                    // Logs the message under tag "fd" and prints the throwable to standard output,
                    // then passes it to the view's cart-specific error callback.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        mRootView.handleShopCartError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodCartEntity> o) {
                        mRootView.handleShopCartDatas(o);
                    }
                });
    }

    /**
     * The numbers become strings by concatenation, so cartId 42 and count 3 are sent as "42" and
     * "3"; token goes to the model as its own argument, not in the map.
     */
    public void updateShopcartNumDatas(String token, long cartId, int count) {
        HashMap<String, String> params1 = new HashMap();
        params1.put("cartId", cartId + "");
        params1.put("count", count + "");
        mModel.updateShopcartNumDatas(token, params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodCartEntity>>(mErrorHandler) {
                    // Failures here and in the methods below go to the shared handleError instead
                    // of a method-specific callback.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodCartEntity> o) {
                        mRootView.handleUpdateShopCartNumDatas(o);
                    }
                });
    }

    /**
     * cartIds is sent as a single string value, exactly as given.
     */
    public void deleteShopcartDatas(String cartIds) {
        HashMap<String, String> params1 = new HashMap();
        params1.put("cartIds", cartIds);
        mModel.deleteShopcartDatas(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodCartEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodCartEntity> o) {
                        mRootView.handleDeleteShopCartDatas(o);
                    }
                });
    }

    /**
     * Sends an empty map, like getShopcartListDatas, and reports to handleShopFailDatas.
     */
    public void shopcarFailDatas() {
        HashMap<String, String> params1 = new HashMap();
        mModel.shopcartFailDatas(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodCartEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodCartEntity> o) {
                        mRootView.handleShopFailDatas(o);
                    }
                });
    }

    /**
     * skuIds is sent as one string, exactly as given; the response type is the same
     * BaseResult<GoodCartEntity> that the cart calls use.
     */
    public void addCollectionDatas(String skuIds) {
        HashMap<String, String> params1 = new HashMap();
        params1.put("skuIds", skuIds);
        mModel.addCollection(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodCartEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodCartEntity> o) {
                        mRootView.handleAddConllectionDatas(o);
                    }
                });
    }

    /**
     * Sends the caller's string under skuList and delivers the BaseResult<OrderSubmitEntity> to
     * handleSubmitOrderDatas.
     */
    public void submitOrderDatas(String list) {

        HashMap<String, String> params1 = new HashMap();
        params1.put("skuList", list);
        mModel.submitOrder(params1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderSubmitEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.handleError(e);
                    }

                    @Override
                    public void onNext(BaseResult<OrderSubmitEntity> o) {
                        mRootView.handleSubmitOrderDatas(o);
                    }
                });
    }

}
