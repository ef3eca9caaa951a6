/*
 * Serves a sale application view with four requests: form data for an order item and SKU, reasons
 * for a reason type, an image upload and the final submit. Each runs its model call on an IO
 * thread, delivers on the main thread and hides loading at the end. Failures are logged, printed
 * and passed to mErrorHandler rather than to any view callback. The presenter keeps no per-request
 * state, so the view decides the call order; only the submit skips retries.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.ApplySaleInfoEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitImgEntity;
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
public class ApplySalePresenter extends BasePresenter<ApplySaleContract.Model, ApplySaleContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ApplySalePresenter(ApplySaleContract.Model model, ApplySaleContract.View rootView, RxErrorHandler handler
            , Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // A request started after this would hand a null mErrorHandler to its subscriber.
        mErrorHandler = null;
        mAppManager = null;
        mApplication = null;
        if (useEventBus()) {  //如果要使用eventbus请将此方法返回true  
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The caller's map goes to the model untouched, alongside orderItemId; no keys are added or
     * checked here. Without retryWhen, a failed submit is sent only once. The view gets the raw
     * BaseResult rather than its payload.
     */
    public void applySale(String orderItemId, Map<String,Object>param){
        mModel.applySale(orderItemId,param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    // Here failures are logged, printed and passed to the base error handler.
                    // The view gets no error callback, while doFinally still hides loading.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult data) {
                        mRootView.handleApplySale(data);
                    }
                });
    }

    /**
     * skuId is autoboxed to an Integer in the map, and orderItemId travels separately. Example:
     * ("A1", 7) gives the model "A1" and a map with the single entry skuId=7. Failures are retried
     * twice, one second apart.
     */
    public void getApplySaleInfo(String orderItemId, int skuId){
        Map<String,Object> param = new HashMap<>();
        param.put("skuId",skuId);
        mModel.getApplySaleInfo(orderItemId,param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<ApplySaleInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<ApplySaleInfoEntity> data) {
                        // Only the payload from data.getData() reaches the view.
                        mRootView.handleApplySaleInfo(data.getData());
                    }
                });
    }

    /**
     * imgFile is put exactly as passed, as the map's single key. A failure resends the same value
     * up to two more times.
     */
    public void submitImg(String imgFile){
        Map<String,Object> param = new HashMap<>();
        param.put("imgFile",imgFile);
        mModel.submitImg(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderSubmitImgEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<OrderSubmitImgEntity> data) {
                        mRootView.handleSubmitImg(data.getData());
                    }
                });
    }

    /**
     * reasonType is sent as the only key in the map.
     */
    public void getReasonData(String reasonType){
        Map<String,Object> param = new HashMap<>();
        param.put("reasonType",reasonType);
        mModel.getReasonData(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<List<OrderReasonEntity>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("fd",e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<List<OrderReasonEntity>> data) {
                        // The whole result is printed to standard output before its list payload
                        // goes to handleReasonData.
                        System.out.println(data);
                        mRootView.handleReasonData(data.getData());
                    }
                });
    }
}
