/*
 * Loads an order's details, sends order status actions and fetches reason lists for the fragment's
 * view. Each public method builds its request from its arguments and runs the model call on an io
 * thread with up to two retries. It delivers the result on the main thread and hides the view's
 * loading state when the stream ends. Failures are logged and then passed to the inherited
 * ErrorHandleSubscriber handling, which uses mErrorHandler. onDestroy clears mErrorHandler along
 * with the other stored references.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.OrderDetailContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderDetailEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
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

/**
 * <p>描述：订单详情</p>
 */
@FragmentScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    private String sign;
    /**
     * Shared by all three subscribers and null after onDestroy, so requests need to be started
     * before it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView, RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Releases the references held since construction; EventBus is unregistered only when
        // useEventBus() returns true.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * code goes straight to the model with no null or empty check.
     */
    public void getOrderDetail(String code) {
        // After retries run out, the error reaches onError. doFinally hides loading on success,
        // error or disposal alike.
        mModel.getOrderDetail(code)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderDetailEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // The view gets no failure callback here; the inherited handler reports
                        // the error. The log and hideLoading also happen.
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<OrderDetailEntity> entityBaseResult) {
                        // Only the data from the wrapper is handed on, unchanged even when it is
                        // null.
                        mRootView.handleOrderDetail(entityBaseResult.getData());
                    }

                });
    }

    /**
     * 订单简单的几个操作
     *
     * @param code
     * @param actionCode
     */
    public void updateOrderStatusByActionCode(String code, String actionCode, String reason) {
        // The map carries only optional fields; the order code and action travel as separate
        // arguments.
        Map<String, Object> map = new HashMap<>();
        // The reason key is added only for non-empty text, so an action without a reason sends an
        // empty map.
        if (!TextUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        // Failed updates are retried here too, up to two more times one second apart, so the same
        // action can reach the model up to three times.
        mModel.updateOrderStatusByActionCode(code, actionCode, map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult entityBaseResult) {
                        // Unlike the other two calls, the whole BaseResult is forwarded, so the
                        // view reads the outcome from the wrapper.
                        mRootView.handleUpdateOrderStatus(entityBaseResult);
                    }

                });
    }

    /**
     * 获取订单原因
     */
    public void getReasonData(String type) {
        Map<String, Object> map = new HashMap<>();
        // type is stored as reasonType with no check, so null or empty values are sent as given.
        map.put("reasonType", type);
        mModel.getReasonData(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<OrderReasonEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<OrderReasonEntity>> result) {
                        System.out.println(result);
                        // The reason list from getData() is passed on as is.
                        mRootView.handleReasonData(result.getData());
                    }

                });
    }
}
