/*
 * Sends three requests for the view behind MineRiceContract: a list filtered by status, an
 * activation by code and a removal by an id string. Each request subscribes on the io scheduler,
 * retries up to twice, delivers on the main thread and hides the loading indicator when the stream
 * ends. Failures are logged and then passed to RxErrorHandler through the base subscriber. Only
 * the list request unwraps its data before calling the view; the activation and removal pass the
 * whole result, and the removal also shows the server's reason text as a toast.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.MineRiceEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;
import com.xinhuamm.xinhuasdk.utils.HToast;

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
public class MineRicePresenter extends BasePresenter<MineRiceContract.Model, MineRiceContract.View> {
    /**
     * Given to each ErrorHandleSubscriber, whose base onError reports failures through it; cleared
     * in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;

    /**
     * Built through MineRicePresenter_Factory. The model and view become mModel and mRootView in
     * BasePresenter.
     */
    @Inject
    public MineRicePresenter(MineRiceContract.Model model, MineRiceContract.View rootView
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
     * Clears the injected references and unregisters from EventBus only if useEventBus() returns
     * true.
     */
    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);//从事件总线注销
    }

    //获取米粒产生动态
    public void getTraceData(int type) {
        // The int argument is sent under the key "status", so getTraceData(0) sends {status=0}.
        // The model method is getRiceData even though this method is named getTraceData.
        Map<String, Object> map = new HashMap<>();
        map.put("status", type);
        mModel.getRiceData(map)
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<MineRiceEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        // Logs the message, then lets the base subscriber report the error to
                        // RxErrorHandler.
                        LogUtil.e("fd", e.getMessage());
                        System.out.println(e);
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseResult<MineRiceEntity> baseResult) {
                        // When data is null the view gets no callback at all. Otherwise only the
                        // entity's getResults() list is passed on.
                        if(baseResult.getData()!=null){
                        mRootView.handleRiceData(baseResult.getData().getResults());
                    }}
                });
    }

    //卡券激活接口
    public void activation(String actCode) {
        Map<String, Object> map = new HashMap<>();
        // actCode is sent as given under the same key.
        map.put("actCode", actCode);
        mModel.activation(map)
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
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
                    public void onNext(BaseResult baseResult) {
                        // The whole BaseResult reaches handleActivation, success or not, so the
                        // view decides what to show.
                        mRootView.handleActivation(baseResult);
                    }
                });

    }

    //删除卡券接口
    public void removeCoupons(String couponsIds) {
        Map<String, Object> map = new HashMap<>();
        // couponsIds is one String sent unchanged under the same key.
        map.put("couponsIds", couponsIds);
        mModel.removeCoupons(map)
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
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
                    public void onNext(BaseResult baseResult) {
                        // The reason text is toasted for every result, success or failure, before
                        // the view handles it.
                        HToast.showShort(baseResult.reason);
                        mRootView.handleRemoveCoupons(baseResult);
                    }
                });
    }
}
