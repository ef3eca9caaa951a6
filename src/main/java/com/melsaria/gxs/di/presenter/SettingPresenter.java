/*
 * Drives a settings screen through three independent requests. getAccountData loads account data,
 * updateAccountData sends one value to a caller-chosen path, and uploadImgData sends a file as a
 * multipart part. Each request runs on an IO thread with up to two retries and is observed on the
 * main thread. It hides the loading indicator when the stream ends and reports through its own
 * view callback. Errors from all three reach handleErrorData, and getAccountData also logs them.
 * The injected collaborators sit in fields that onDestroy clears.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.app.tools.RxUtils;
import com.melsaria.gxs.mvp.contract.SettingContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.upload.UploadEntity;
import com.melsaria.gxs.mvp.model.entity.user.AccountEntity;
import com.melsaria.gxs.mvp.ui.util.LogUtil;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 2.  P层 (这里可以call M层获取或更新数据，可call V层显示或刷新界面)
 */
@FragmentScope //使用自定义作用域注解（@FragmentScope）来替换简单的@Singleton
public class SettingPresenter extends BasePresenter<SettingContract.Model, SettingContract.View> {

    /**
     * Given to each of the three ErrorHandleSubscribers created here; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    private String sign;

    @Inject
    public SettingPresenter(SettingContract.Model model, SettingContract.View rootView
            , RxErrorHandler handler, Application application, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Drops the injected references once the screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
        // EventBus unregistration runs only when useEventBus() returns true.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Errors here are logged and passed to the view, and hideLoading still runs
     * through doFinally.
     */
    public void getAccountData() {

        // The presenter passes no parameters, so what is requested is up to the model. The
        // subscribeOn closest to the source puts the request on IO, and two retries give up to
        // three attempts before onError runs.
        mModel.getAccountData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//不管正常完成还是异常，最终都会回调这个方法
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AccountEntity>>(mErrorHandler) {

                    // Replaces the subscriber's default error path, since super is not called.
                    @Override
                    public void onError(Throwable t) {
                        // The failure reaches the log, standard output and the view.
                        LogUtil.e("fd",t.getMessage());
                        System.out.println(t);
                        mRootView.handleErrorData(t);
                    }

                    @Override
                    public void onNext(BaseResult<AccountEntity> listBaseResult) {
                        // Unlike the other two success callbacks, this one unwraps the result with
                        // getData and passes only the AccountEntity to the view.
                        mRootView.handleAccountData(listBaseResult.getData());


                    }
                });
    }

    /**
     * The caller chooses the request path, which reaches the model unchanged, and the value to
     * send with it.
     */
    public void updateAccountData(String path,String value) {


        HashMap<String, String> map = new HashMap<>();
        // Only one entry is sent. For example, updateAccountData(p, "abc") produces the map
        // {value=abc} for path p, and a null value is kept as a null entry.
        map.put("value", value);

        // The same threading and retry rules as getAccountData apply: the request runs on IO,
        // results arrive on the main thread, and there are at most three attempts.
        mModel.updateAccountData(path,map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//不管正常完成还是异常，最终都会回调这个方法
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<AccountEntity>>(mErrorHandler) {

                    // Errors go to handleErrorData, the same callback getAccountData uses, but
                    // without the logging done there.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleErrorData(t);
                    }

                    @Override
                    public void onNext(BaseResult<AccountEntity> listBaseResult) {
                        // The full BaseResult is forwarded, not just its data.
                        mRootView.handleUpdateAccountData(listBaseResult);


                    }
                });
    }
    /**
     * Uploads one file; the view later gets handleUploadImgData or handleErrorData on the main
     * thread.
     */
    public void uploadImgData(File file) {

        HashMap<String, String> map = new HashMap<>();
        // The upload type is sent as the string "6" in a String-valued map.
        map.put("uploadType", "6");
        // OkHttp's file-backed body reads the file only when the request is written. A missing or
        // unreadable file therefore fails on the IO thread during sending, not here.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part is named imgFile and uses the file's own name as its filename, so a file ending
        // in a.jpg is sent with filename a.jpg.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("imgFile", file.getName(),
                photoRequestBody);
        // The string map and the photo part reach the model as separate arguments.
        mModel.uploadImgData(map,photo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())//不管正常完成还是异常，最终都会回调这个方法
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResult<UploadEntity>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        mRootView.handleErrorData(t);
                    }

                    @Override
                    public void onNext(BaseResult<UploadEntity> uploadEntityBaseResult) {
                        // The upload result is forwarded still wrapped in BaseResult.
                        mRootView.handleUploadImgData(uploadEntityBaseResult);


                    }
                });
    }

}
