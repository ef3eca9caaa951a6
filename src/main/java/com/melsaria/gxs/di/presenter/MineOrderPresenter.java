/*
 * Loads and updates the data behind the order list view. Each public method builds a parameter
 * map, asks the model for an observable request and routes the result back to the view. All three
 * requests share one pipeline: subscribe on the io scheduler, retry failures, deliver on the main
 * thread, hide the loading indicator when the stream ends, and log errors before passing them to
 * the injected RxErrorHandler. The list and reason handlers receive only the unwrapped data, while
 * the status update passes the whole result. The requests share no state, and onDestroy drops the
 * injected helpers.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderListEntity;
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

@FragmentScope
public class MineOrderPresenter extends BasePresenter<MineOrderContract.Model,MineOrderContract.View> {
    /**
     * Given to every ErrorHandleSubscriber this presenter creates, so each request's errors reach
     * the same handler; set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;
    /**
     * Built through MineOrderPresenter_Factory. The model and view go to BasePresenter, and the
     * request methods reach them as mModel and mRootView.
     */
    @Inject
    public MineOrderPresenter(MineOrderContract.Model model, MineOrderContract.View rootView
            , RxErrorHandler handler
            , Application application
            , AppManager appManager
    ) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Clears the three injected references and unregisters from EventBus only when useEventBus()
     * returns true.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);//从事件总线注销
    }

    /**
     * Requests one page of orders. orderState is sent under "type" and pageNo under "currentPage",
     * both boxed as Integer, so getOrderData(2, 1) sends {type=2, currentPage=1}.
     */
    public void getOrderData(int orderState,int pageNo){
        Map<String, Object> map = new HashMap<>();
        map.put("type", orderState);
        map.put("currentPage", pageNo);
        // The request subscribes on the io scheduler, and observeOn moves results back so the view
        // callbacks and hideLoading run on the main thread. With RetryWithDelay(2, 1) a request is
        // tried at most three times, so onError sees only the third failure, after two one-second
        // waits.
        mModel.getOrderData(map)
               //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderListEntity>>(mErrorHandler) {

                    // super.onError hands this error to RxErrorHandler. hideLoading in doFinally
                    // still runs.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<OrderListEntity> baseResult) {
                        // There is no success or null check, so whatever data the result carries,
                        // including null, reaches handleOrderData.
                        mRootView.handleOrderData(baseResult.getData());
                    }
                });
    }

    /**
     * 根据动作码更新订单状态，原因非空时一并提交
     * @param id
     * @param actionCode
     * @param reason
     */
    public void updateOrderStatusByActionCode(String id,String actionCode,String reason){
        // reason is added only when non-empty, so both null and "" send an empty map. id and
        // actionCode go to the model as separate arguments, not in the map.
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(reason)){
            map.put("reason", reason);
        }
        mModel.updateOrderStatusByActionCode(id,actionCode,map)
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    // Logs the message, then lets the base subscriber report the error to
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // The whole BaseResult is passed on, success or not, so the view can read
                        // its status itself.
                        mRootView.handleUpdateOrderStatus(baseResult);
                    }
                });

    }


    /**
     * 获取订单操作原因列表
     *
     * @param reasonType 原因类型
     */
    public void getReasonData(String reasonType) {
        // reasonType is stored as given, including null.
        Map<String, Object> map = new HashMap<>();
        map.put("reasonType", reasonType);
        mModel.getReasonData(map)
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<OrderReasonEntity>>>(mErrorHandler) {

                    // Like the other requests here, this logs the failure and hands it to
                    // RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<OrderReasonEntity>> baseResult) {
                        System.out.println(baseResult);
                        // getData() is not checked, so a null or empty reason list is passed
                        // straight to the view.
                        mRootView.handleReasonData(baseResult.getData());
                    }
                });

    }
}
