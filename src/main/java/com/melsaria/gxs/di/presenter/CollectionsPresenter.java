/*
 * Handles a user's collection list for the view: loading a page of collections, fetching share
 * data for one item, and removing collections by id. Each method builds a parameter map, calls the
 * model on the io scheduler with retries and delivers the result on the main thread. doFinally
 * hides the loading indicator. None of the three error paths reaches the shared RxErrorHandler;
 * each one overrides onError to show a short toast instead.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.user.CollectionEntity;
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
public class CollectionsPresenter extends BasePresenter<CollectionsContract.Model, CollectionsContract.View> {
    private String sign;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public CollectionsPresenter(CollectionsContract.Model model, CollectionsContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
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
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void getCollections(int paging) {
        HashMap<String, Object> parames = new HashMap<>();
        // paging is passed through unchanged; the caller and the model decide which value is the
        // first page.
        parames.put("paging", paging);
        mModel.getCollections(parames)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on every exit, including a failure that only shows a toast, so loading
                    // never stays visible.
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<CollectionEntity>>(mErrorHandler) {
                    // This override bypasses the shared error handler. A failed page load prints
                    // the error and shows a short toast.
                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e);
                        HToast.showShort("网络异常");
                    }

                    @Override
                    public void onNext(BaseResult<CollectionEntity> collectionEntity) {
                        // A missing result, missing data or missing results list all end in
                        // handleCollections(null), so the view has one empty case to handle
                        // instead of three.
                        if (collectionEntity != null && collectionEntity.getData() != null && collectionEntity.getData().results != null) {
                            mRootView.handleCollections(collectionEntity.getData().results);
                        } else {
                            mRootView.handleCollections(null);
                        }

                    }

                });
    }

    public void getShareInfo(String InviteCode, int skuId) {
        Map<String, Object> map = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, and both are replaced by a fixed default, so
        // the InviteCode key is always present.
        if (!TextUtils.isEmpty(InviteCode)) {
            map.put("InviteCode", InviteCode);
        } else {
            map.put("InviteCode", "http://www.bilibili.com");
        }
        map.put("skuId", skuId);
        mModel.getGoodShare(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<GoodShareInfoEntity>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        // Unlike getCollections, this failure is not printed. Only the toast is
                        // shown and the view gets no callback, so the view must not wait on
                        // handleGoodShareData after an error.
                        HToast.showShort("网络异常");
                    }

                    @Override
                    public void onNext(BaseResult<GoodShareInfoEntity> entity) {
                        // The view receives getData() directly, with no folding of a null case as
                        // in the collection list.
                        mRootView.handleGoodShareData(entity.getData());
                    }

                });
    }

    /**
     * The ids arrive as one string and are sent unchanged; this method does no splitting or
     * checking, even on empty input.
     */
    public void removeCollections(String collectionIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("collectionIds", collectionIds);
        mModel.removeCollections(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        HToast.showShort("网络异常");
                    }

                    @Override
                    public void onNext(BaseResult entity) {
                        // The whole raw BaseResult is handed to the view, not its data.
                        mRootView.handleRemoveCollections(entity);
                    }

                });
    }
}
