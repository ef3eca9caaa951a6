/*
 * Handles password work: updating a password, requesting a code, registering and updating a pay
 * password. Each Model request has one View callback, and handleError takes the failures.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PwdPayContract {

    interface View extends IView {

        void handleUpdatePswDatas(BaseResult<PswLoginEntity> entity);

        void handleRequestCodeDatas(BaseResult<PswLoginEntity> entity);

        void handleRegisterDatas(BaseResult<PswLoginEntity> entity);

        void handleupdatePayPasswordDatas(BaseResult<BaseEntity> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {
        /**
         * The first three requests have the same signatures as in RegisterMsgContract and all emit
         * BaseResult<PswLoginEntity>.
         */
        Observable<BaseResult<PswLoginEntity>> updatePswDatas(HashMap<String, String> params);

        Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String, String> params);

        Observable<BaseResult<PswLoginEntity>> registerDatas(HashMap<String, String> params);

        /**
         * The only request here that takes a separate userId, and the only one that emits a
         * BaseEntity payload rather than PswLoginEntity.
         */
        Observable<BaseResult<BaseEntity>> updatePayPassword(String userId, HashMap<String, String> params);
    }
}
