/*
 * Prepares an order preview and submits new orders for the fragment's view. getOrderListData sends
 * the chosen SKUs with an optional address, coupon code and coupon flag. createOrderData sends the
 * final order fields. Both run the model call on an io thread, deliver on the main thread and hide
 * loading when the stream ends. Both route errors to the view's onError rather than to
 * mErrorHandler; only the preview request is retried.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitEntity;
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

/**
 * <p>描述：订单提交</p>
 */
@FragmentScope
public class OrderSubmitPresenter extends BasePresenter<OrderSubmitContract.Model, OrderSubmitContract.View> {
    private String sign;
    /**
     * Given to both subscribers and null after onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public OrderSubmitPresenter(OrderSubmitContract.Model model, OrderSubmitContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Releases the stored references; EventBus is unregistered only when useEventBus() returns
        // true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * skuList is always sent. addressId and useCouponCode are sent only for non-empty text, and
     * useCoupon only for a non-null flag.
     */
    public void getOrderListData(String code, String addressId, String couponCouponCode, Boolean useCoupon) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("skuList", code);
        if (!TextUtils.isEmpty(addressId)) {
            mapParams.put("addressId", addressId);
        }
        if (!TextUtils.isEmpty(couponCouponCode)) {
            mapParams.put("useCouponCode", couponCouponCode);
        }
        // useCoupon has three states: null omits the key, true sends "1" and false sends "0". For
        // example, Boolean.FALSE yields useCoupon=0.
        if (useCoupon != null) {
            if (useCoupon) {
                mapParams.put("useCoupon", "1");
            } else {
                mapParams.put("useCoupon", "0");
            }
        }
        // Retried up to two more times, one second apart, before onError is reached.
        mModel.getOrderListDatas(mapParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderSubmitEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Does not call super, so mErrorHandler is skipped and only the view
                        // handles the failure.
                        mRootView.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<OrderSubmitEntity> entityBaseResult) {
                        // The whole wrapper goes to the view, not just its data.
                        mRootView.handleDatas(entityBaseResult);
                    }
                });
    }

    /**
     * Arguments are renamed on the wire: address becomes addressId, remark becomes desc and
     * useIntegralCoins becomes price.
     */
    public void createOrderData(String code, String address, String useIntegralCoins, String useCouponCode,
                                String remark, String source, String inviteCode) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("code", code);
        if (!TextUtils.isEmpty(address)) {
            mapParams.put("addressId", address);
        }
        // price is stored without a check, so a null useIntegralCoins becomes a null value in the
        // map.
        mapParams.put("price", useIntegralCoins);
        if (!TextUtils.isEmpty(useCouponCode)) {
            mapParams.put("useCouponCode", useCouponCode);
        }
        if (!TextUtils.isEmpty(source)) {
            mapParams.put("source", source);
        }
        if (!TextUtils.isEmpty(remark)) {
            mapParams.put("desc", remark);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            mapParams.put("inviteCode", inviteCode);
        }
        // There is no retryWhen here, unlike getOrderListData. Each call sends the create request
        // once, and a failure goes straight to onError.
        mModel.createOrderDatas(mapParams)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderSubmitEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<OrderSubmitEntity> entityBaseResult) {
                        // handleCreateDatas also receives the full BaseResult.
                        mRootView.handleCreateDatas(entityBaseResult);
                    }
                });
    }
}
