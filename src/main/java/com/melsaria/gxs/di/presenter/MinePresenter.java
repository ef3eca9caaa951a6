/*
 * Loads the data behind the user profile view: shop user info, monthly sales, account info and
 * per-status order counts. Each method asks the model for an observable, runs it on the io
 * scheduler with retries, delivers on the main thread and hides the loading indicator when the
 * stream ends. Unlike the order presenter, every onError here skips the base handling and shows
 * the exception text through showNoData. Successful shop-user, account and order-count results are
 * first saved through their entity's own save method, and then the view receives the whole result.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.MineContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.OrderStatusEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserNormalEntity;
import com.melsaria.gxs.mvp.model.entity.user.UserShopInfoEntity;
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
public class MinePresenter extends BasePresenter<MineContract.Model,MineContract.View> {
    /**
     * Handed to each ErrorHandleSubscriber, although the onError overrides here do not call super;
     * cleared in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    private String sign;
    /**
     * Built through MinePresenter_Factory. The model and view go to BasePresenter and are used as
     * mModel and mRootView.
     */
    @Inject
    public MinePresenter(MineContract.Model model, MineContract.View rootView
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

    //请求分销用户列表
    public void getShopUserInfo(String userId){
        // Always sends "type" as the String "1". userId is added only when non-empty, so null
        // gives {type="1"} and "42" gives {type="1", userId="42"}.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "1");
        if (!TextUtils.isEmpty(userId)){
            map.put("userId",userId);
        }

        // The model gets a fixed absolute URL along with the map. RetryWithDelay(2, 1) allows
        // three attempts in total, and doFinally hides the loading indicator whether the request
        // completes or fails.
        mModel.getShopUserInfo("https://shop.example/commission/deposit/myUser",map)
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserShopInfoEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        // Because super is not called, RxErrorHandler never sees this error. The
                        // view gets e.toString(), which holds the exception class name followed by
                        // its message.
                        mRootView.showNoData(e.toString());
                    }

                    @Override
                    public void onNext(BaseResult<UserShopInfoEntity> baseResult) {
                        // The entity is saved only when the result is successful and has data. The
                        // view is notified either way with the whole BaseResult, so it has to
                        // check success itself.
                        if(baseResult.success&&baseResult.getData()!=null)
                        baseResult.getData().saveShopUser(baseResult.getData());
                        mRootView.handleShopUserInfo(baseResult);
                    }
                });
    }

    //请求月销售数据
    @Deprecated
    public void queryOfMonthSales(){
        // Takes no parameters and follows the same pipeline.
        mModel.queryOfMonthSales()
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserShopInfoEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(e.toString());
                    }

                    @Override
                    public void onNext(BaseResult<UserShopInfoEntity> baseResult) {
                        // getData() is passed on unchecked, so a null data field reaches
                        // handleMonthSalesData.
                        mRootView.handleMonthSalesData(baseResult.getData());
                    }
                });
    }


    //请求用户账户信息
    public void getUserInfoByUsers(){
        // Takes no parameters and follows the same pipeline and error display as the other
        // requests here.
        mModel.getUserInfoByUsers()
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UserNormalEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(e.toString());
                    }

                    @Override
                    public void onNext(BaseResult<UserNormalEntity> baseResult) {
                        // saveUser runs only for successful results that carry data; a failed
                        // result still reaches handleUserInfoByUsers.
                        if(baseResult.success&&baseResult.getData()!=null){
                            baseResult.getData().saveUser();
                        }
                        mRootView.handleUserInfoByUsers(baseResult);
                    }
                });
    }

    //获取订单状态数量
    public void getOrderStatusCountData(){
        // Takes no parameters. The order counts come back as a single OrderStatusEntity.
        mModel.getOrderStatusCountData()
                //失败时重试两次，每次间隔1秒
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<OrderStatusEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showNoData(e.toString());
                    }

                    @Override
                    public void onNext(BaseResult<OrderStatusEntity> baseResult) {
                        if(baseResult.success&&baseResult.getData()!=null){
                            // saveOrderStatus runs on the main thread before handleOrderStatus,
                            // and only for a successful result with data.
                            baseResult.getData().saveOrderStatus();
                        }
                        mRootView.handleOrderStatus(baseResult);
                    }
                });
    }
}
