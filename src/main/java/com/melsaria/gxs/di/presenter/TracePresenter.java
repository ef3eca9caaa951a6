/*
 * Fetches the logistics trace for one shipment and passes it to the trace view. getTraceData gets
 * an observable from the model and runs it on the IO scheduler with retries. It then delivers on
 * the main thread and calls bindTraceData on each sub-item that has non-empty kdLogistics text
 * before calling handleTraceData. Failures go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. onDestroy drops the injected references and unregisters from EventBus
 * when useEventBus returns true.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.TraceContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceItemEntity;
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
public class TracePresenter extends BasePresenter<TraceContract.Model, TraceContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber that getTraceData builds, and set to null by onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;
    @Inject
    public TracePresenter(TraceContract.Model model, TraceContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // A request started after these lines would build its subscriber with a null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus())//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    /**
     * Requests the trace for logisticsNo with an empty extra-parameter map and returns nothing;
     * the result arrives later through handleTraceData.
     */
    public void getTraceData(String logisticsNo){
        HashMap<String, Object> params=new HashMap<>();
        // Up to two retries, one second apart, run before an error reaches onError. doFinally
        // hides the loading indicator on success, failure or disposal. The lifecycle binding
        // disposes the request together with the view.
        this.mModel.getTraceData(logisticsNo,params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe((disposable) -> {  }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))  //请使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderTraceEntity>>(mErrorHandler) {
                    // Errors are logged and passed to the error handler; the view gets no data callback on failure.
                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("fd",t.getMessage());
                        System.out.println(t);
                        super.onError(t);
                    }
                    @Override
                    public void onNext( BaseResult<OrderTraceEntity> result) {
                        // Missing data, a null subList or an empty subList skips preparation, but
                        // the view is still called below, possibly with null. Example: a subList
                        // of three items where one has empty kdLogistics gets bindTraceData on the
                        // other two only.
                        if(result.getData()!=null&&result.getData().getSubList()!=null&&result.getData().getSubList().size()>0){
                            for(int i=0; i<result.getData().getSubList().size();i++){
                                OrderTraceItemEntity data=result.getData().getSubList().get(i);
                                if(!TextUtils.isEmpty(data.getKdLogistics())){
                                    data.bindTraceData(data.getKdLogistics());
                                }
                            }
                        }
                        mRootView.handleTraceData(result.getData());
                    }

                });
    }

}
