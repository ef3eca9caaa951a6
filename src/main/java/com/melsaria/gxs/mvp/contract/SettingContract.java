/*
 * Reads and updates account data and uploads an image. The View takes the account payload either
 * bare or wrapped, and it takes errors as a Throwable.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.upload.UploadEntity;
import com.melsaria.gxs.mvp.model.entity.user.AccountEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public interface SettingContract {
    interface View extends IView {
        void handleAccountData(AccountEntity entity);
        void showNoData(String message);
        void handleUploadImgData(BaseResult<UploadEntity> entity);
        void handleUpdateAccountData(BaseResult<AccountEntity> entity);
        void handleErrorData(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<BaseResult<AccountEntity>> getAccountData();
        /**
         * The image is an OkHttp MultipartBody.Part that the caller builds and sends with string
         * fields from the map. The result is a BaseResult<UploadEntity>.
         */
        Observable<BaseResult<UploadEntity>> uploadImgData(Map<String, String> map, @Part MultipartBody.Part image);
        Observable<BaseResult<AccountEntity>> updateAccountData(String userId, Map<String, String> params);
    }
}
