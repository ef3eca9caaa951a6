/*
 * Backs an account settings screen with three network calls: loading the account, updating it for
 * a given user id, and uploading an image as a multipart part. Account calls go through
 * UserService and the upload through SystemService, and each service is fetched from the
 * repository manager at call time. Gson and Application references are held from injection until
 * onDestroy clears them.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.SettingContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.api.UserService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.upload.UploadEntity;
import com.melsaria.gxs.mvp.model.entity.user.AccountEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

@FragmentScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injection constructor. The one-argument overload below leaves the Gson and Application
     * fields null.
     */
    @Inject
    public SettingModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs before the two references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResult<AccountEntity>> getAccountData() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAccountData();
    }

    @Override
    public Observable<BaseResult<AccountEntity>> updateAccountData(String userId, Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateUserInfo(userId, params);
    }

    @Override
    public Observable<BaseResult<UploadEntity>> uploadImgData(Map<String, String> params, @Part MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(SystemService.class).uploadImgData(params, file);
    }
}
