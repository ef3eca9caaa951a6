/*
 * Runs the payment screen's network requests. Each public method builds request parameters from an
 * order number, plus a password for balance payment, and gets an observable from the injected
 * model. It passes that observable through the same Rx chain and hands the result or error to a
 * matching view callback. The model call runs on the io scheduler, while results, errors and
 * hideLoading arrive on the Android main thread. The error handler, application and app manager
 * are injected once and shared by every request. onDestroy clears them, so requests should be
 * started only before that point.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.payment.BalanceEntity;
import com.melsaria.gxs.mvp.model.entity.payment.DetailSimpleEntity;
import com.melsaria.gxs.mvp.model.entity.payment.WechatEntity;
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
public class PaymentPresenter extends BasePresenter<PaymentContract.Model, PaymentContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    @Inject
    public PaymentPresenter(PaymentContract.Model model, PaymentContract.View rootView,
                            RxErrorHandler handler, Application application, AppManager appManager
                            ) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Drops the three injected references, so a request started after this would build its
     * ErrorHandleSubscriber with a null handler. EventBus unregistration runs only when
     * useEventBus() returns true.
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
     * Fetches a BaseResult<String> for one order and passes it unchanged to handleAlipayDatas. The
     * order of steps matters. The first subscribeOn puts the model call on the io scheduler,
     * because the subscribeOn nearest the source decides where it subscribes. retryWhen(new
     * RetryWithDelay(2, 1)) resubscribes after a failure up to twice, one second apart, so a
     * request that fails three times reaches onError after about two seconds. observeOn then moves
     * every callback below it, doFinally included, to the main thread, where the view can be
     * touched.
     */
    public void getAlipayData(String orderSn){
        mModel.getAlipayDatas(orderSn)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<String>>(mErrorHandler) {
                    // Overriding onError without calling super hands the failure only to the
                    // view's handleError, once the retries are used up.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<String> baseEntity) {
                        mRootView.handleAlipayDatas(baseEntity);
                    }
                });
    }

    /**
     * Uses the same chain as getAlipayData, but the body is a WechatEntity delivered to
     * handleWechatDatas. The order number goes to the model directly rather than inside a map.
     */
    public void getWechatData(String orderSn){
        mModel.getWechatDatas(orderSn)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<WechatEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<WechatEntity> baseEntity) {
                        mRootView.handleWechatDatas(baseEntity);
                    }
                });
    }
    /**
     * Wraps the order number in a one-entry map under the key orderSn, so "A1" becomes
     * {orderSn=A1}. It requests the order's DetailSimpleEntity, which goes to
     * handleDetailSimpleDatas.
     */
    public void getDetailSimpleData(String orderSn){
        HashMap<String,String> map = new HashMap<>();
        map.put("orderSn",orderSn);
        mModel.getDetailSimpleDatas(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<DetailSimpleEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<DetailSimpleEntity> baseEntity) {
                        mRootView.handleDetailSimpleDatas(baseEntity);
                    }
                });
    }

    /**
     * Passes a fixed base string and the orderSn map to the model, then forwards the BalanceEntity
     * result to handleQuerytBalanceDatas. A failure is retried like the others.
     */
    public void querytBalanceData(String orderSn){
        HashMap<String,String> map = new HashMap<>();
        map.put("orderSn",orderSn);
        mModel.querytBalanceData("https://payment.example/",map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<BalanceEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<BalanceEntity> baseEntity) {
                        mRootView.handleQuerytBalanceDatas(baseEntity);
                    }
                });
    }

    /**
     * Pays the order from the balance by sending a two-key map of password and orderSn. This is
     * the only chain here without retryWhen, so the request is made once per call and a single
     * failure goes straight to onError. The success body is read as a DetailSimpleEntity, the same
     * type getDetailSimpleData uses, and goes to handlePayBalanceDatas.
     */
    public void getPayBalanceData(String orderSn,String password){
        HashMap<String,String> map = new HashMap<>();
        map.put("password",password);
        map.put("orderSn",orderSn);
        mModel.payBalanceData("https://payment.example/",map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->
                        mRootView.hideLoading()
                )
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<DetailSimpleEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<DetailSimpleEntity> baseEntity) {
                        mRootView.handlePayBalanceDatas(baseEntity);
                    }
                });
    }

}
