/*
 * Supplies the network side of the update library's HttpManager. async ignores its url, asks
 * SystemService for update data through Retrofit and RxJava, and turns the reply into an
 * UpdateAppBean or an error for the library's callback. download fetches the package with OkGo
 * into path/fileName and relays start, progress, success and failure.
 */
package com.melsaria.gxs.app.tools;

import android.support.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.upload.UpdateEntity;
import com.melsaria.gxs.mvp.ui.util.ActivityUtil;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppHttpUtil implements HttpManager {

    @Override
    public void async(@NonNull String url, @NonNull Callback callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("version", "0.0.0");
        // The version sent is always "0.0.0". In RxJava the subscribeOn nearest the source wins,
        // so the request runs on the io scheduler. observeOn delivers onNext and onError on the
        // main thread.
        BaseApplication.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(SystemService.class)
                .update(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(new Observer<BaseResult<UpdateEntity>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResult<UpdateEntity> result) {
                        // A reply counts only when success is set and data is present. Otherwise
                        // its reason goes to onError.
                        if (result.success) {
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            if (result.getData() != null) {
                                UpdateEntity data = result.getData();
                                try {
                                    // An update is flagged when the server's versionCode, parsed
                                    // as an int, is greater than the installed one, for example 12
                                    // > 11. A non-numeric versionCode skips setUpdate, but the
                                    // other fields are still filled.
                                    updateAppBean.setUpdate(Integer.parseInt(data.versionCode) > ActivityUtil.getVersionCode(BaseApplication.application));
                                } catch (Exception e) {
                                }
                                updateAppBean.setApkFileUrl(data.links);
                                updateAppBean.setUpdateLog(data.describes);
                                // A force value of 1 makes the update mandatory, and any other
                                // value leaves it optional.
                                updateAppBean.setConstraint(data.force == 1 ? true : false);
                                updateAppBean.setNewVersion(data.version);
                                callBack.onResponse(updateAppBean);
                            } else {
                                callBack.onError(result.reason);
                            }
                        } else {
                            callBack.onError(result.reason);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures reach the callback with a null message.
                        callBack.onError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        // The request is tagged with this instance and retried up to three times. OkGo's
        // FileCallback writes the body to fileName inside path.
        GetRequest<File> request = OkGo.get(url);
        request.tag(this)
                .retryCount(3)
                .execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {


                    @Override
                    public void onSuccess(Response<File> response) {
                        // The File handed back is rebuilt from path and fileName, the same
                        // location the FileCallback wrote to.
                        callback.onResponse(new File(path + File.separator + fileName));
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        callback.onBefore();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 and is passed along with the total size.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // String.valueOf turns a missing exception into the text "null".
                        callback.onError(String.valueOf(response.getException()));
                    }
                });
    }


}
