/*
 * Loads and claims coupons for a product page. Each method sends a small map keyed by goodsId,
 * couponCode or couponsId to the model, runs the request on the io scheduler and hands the result
 * to the view on the main thread. Claiming a coupon is followed by a reload of the product's
 * available coupons. Resolving a coupon's jump rule starts either the main screen or the goods
 * list. The presenter can be built by injection or directly from an Activity; in the second case
 * the model and error handler come from the application's component.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.mvp.contract.GoodDetailConpoursContract;
import com.melsaria.gxs.mvp.model.data.GoodDetailConpoursModel;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodsByCouponsEntity;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodList;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.base.App;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.HToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class GoodDetailConpoursPresenter extends BasePresenter<GoodDetailConpoursContract.Model, GoodDetailConpoursContract.View> {
    private AppManager mAppManager;
    private Application mApplication;
    private RxErrorHandler mErrorHandler;

    private String sign;

    @Inject
    public GoodDetailConpoursPresenter(GoodDetailConpoursContract.Model model, GoodDetailConpoursContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    /**
     * Builds the model from the App component's repository manager, so the Activity's Application
     * must be an App instance or the cast fails. On this path the app manager and application
     * fields stay null.
     */
    public GoodDetailConpoursPresenter(Activity activity,GoodDetailConpoursContract.View rootView ) {
        super(new GoodDetailConpoursModel(((App) activity.getApplication()).getAppComponent().repositoryManager()), rootView);
        // No field has been assigned yet at this point, so on this path the handler always comes
        // from the App component.
        if (mErrorHandler == null) {
            mErrorHandler = ((App) activity.getApplication()).getAppComponent().rxErrorHandler();
        }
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
     * 获取商品可用的优惠券
     * @param goodsId
     */
    public void getEnableRiceData(String goodsId) {
        // Sends the goods id under "goodsId", and the view receives the whole result through
        // handleRiceEnableData. Like every request in this class, a failure is retried twice with
        // a one-second delay before onError runs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        mModel.getGoodsCouponsByGoodsId(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    // Logs the message, prints the exception, and then lets the base subscriber
                    // pass the error to the RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.handleRiceEnableData(result);
                    }
                });
    }
    /**
     * 获取已领取
     * @param goodsId
     */
    public void getRiceHasGet(String goodsId) {
        // Builds the same "goodsId" map as getEnableRiceData, but calls the model's customer-based
        // coupon request and sends the result to handleRiceHasGetData.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        mModel.getGoodsCouponsByCustomerId(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult result) {
                        mRootView.handleRiceHasGetData(result);
                    }
                });
    }

    /**
     * 领取优惠券
     * @param couponCode
     */
    public void submitCoupons(String couponCode,String goodId) {
        // Sends the coupon code with an empty "signature" entry. goodId is not sent; it is used
        // only to refresh the available-coupon list afterwards.
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponCode", couponCode);
        params.put("signature", "");
        mModel.submitCoupons(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {

                    // The available coupons are reloaded after an error as well, so the view shows
                    // the server's state whether or not the claim succeeded.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                        getEnableRiceData(goodId);
                    }

                    // Reloads the available coupons for goodId, then shows the server's reason
                    // text as a short toast.
                    @Override
                    public void onNext(BaseResult result) {
                        getEnableRiceData(goodId);
                        HToast.showShort(result.reason);
                    }
                });
    }
    /**
     * 获取优惠卷跳转规则
     * @param couponsId
     */
    public void getGoodsByCoupons(long couponsId,Context context) {
        // Sends couponsId as a long under "couponsId". The action in the response decides which
        // screen is started through the given context.
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponsId", couponsId);
        mModel.getGoodsByCoupons(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodsByCouponsEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<GoodsByCouponsEntity> result) {
                        if(result!=null){
                            // Only an action exactly equal to "HOME" opens MainActivity. Any other
                            // value, for example "LIST" or "home", opens ActivityGoodList.
                            if(result.getData().action.equals("HOME")){
                                Intent i=new Intent(context,MainActivity.class);
                                context.startActivity(i);
                            }else {
                                Intent i=new Intent(context,ActivityGoodList.class);
                                context.startActivity(i);
                            }
                        }
                        // The toast with the reason text appears after the navigation has been
                        // started.
                        HToast.showShort(result.reason);
                    }
                });
    }
}
