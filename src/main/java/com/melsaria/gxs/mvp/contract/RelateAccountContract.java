/*
 * Manages third-party accounts linked to a customer: it lists them, deletes one and reads WeChat
 * user info. Each result goes to a matching View callback, and failures go to handleErrorData.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface RelateAccountContract {

    interface View extends IView {

        void handleThirdByCustomerData(BaseResult<List<WexinEntity>> entity);

        void handleDeleteThirdCustomerData(BaseResult<WexinEntity> entity);

        void handleWxUserInDatas(BaseResult<WexinEntity> entity);

        void handleErrorData(Throwable throwable);
    }

    interface Model extends IModel {
        /**
         * Unlike the other two requests, this one takes no parameters and emits a list rather than
         * a single WexinEntity.
         */
        Observable<BaseResult<List<WexinEntity>>> getThirdByCustomerId();

        Observable<BaseResult<WexinEntity>> deleteThirdByCustomer(HashMap<String, String> params);

        Observable<BaseResult<WexinEntity>> getWxUserInfo(HashMap<String, String> params);
    }
}
