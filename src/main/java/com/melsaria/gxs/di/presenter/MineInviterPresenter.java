/*
 * Makes two server calls: one fetches an invitation code and the other binds a given code. Both
 * pass a full endpoint address to the model and run the request on an IO thread with retries. Each
 * returns the whole BaseResult to the view on the main thread. Once the retries are spent, errors
 * go to the view's handleError. The loading indicator is hidden when either stream ends or is
 * disposed.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.InvitationCodeEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class MineInviterPresenter extends BasePresenter<MineInviterContract.Model, MineInviterContract.View> {

    /**
     * This handler is given to each subscriber's constructor. The onError overrides here do not
     * call super, so they never pass errors to it.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public MineInviterPresenter(MineInviterContract.Model model, MineInviterContract.View rootView,
                                RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;

    }

    @Override
    public void onDestroy() {
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        if (useEventBus()) //如果要使用eventbus请将此方法返回true
            EventBus.getDefault().unregister(this);
    }

    public void getInvitationCode() {
        // This call has no parameter map: the full endpoint address is its only input, unlike
        // bindInvitationCode.
        mModel.getInvitationCode("https://backend.example/commission/user/getInvitationCode")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<InvitationCodeEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // No logging happens here, unlike the other presenters; the throwable goes
                        // straight to the view.
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<InvitationCodeEntity> result) {
                        mRootView.handleInvitationCodeData(result);
                    }

                });
    }

    public void bindInvitationCode(String invitationCode) {
        // A null or empty code is not checked here and is sent to the model as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("invitationCode", invitationCode);
        mModel.bindInvitationCode("https://backend.example/commission/user/bindInvitationCode", params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//隐藏正在加载,最后隐藏正在加载显示
                .compose(RxUtils.bindToLifecycle(mRootView))//绑定生命周期
                .subscribe(new ErrorHandleSubscriber<BaseResult<Integer>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleError(t);
                    }

                    @Override
                    public void onNext(BaseResult<Integer> result) {
                        // The reply's data is an Integer, and its meaning is left to
                        // handleBindInvitationCode.
                        mRootView.handleBindInvitationCode(result);
                    }

                });
    }
}
