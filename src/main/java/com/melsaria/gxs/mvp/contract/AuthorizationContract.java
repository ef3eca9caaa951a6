/*
 * Declares four account calls: register, request a verification code, register through WeChat and
 * update the password. Each takes a string-to-string map and emits a PswLoginEntity result. The
 * view has four result callbacks and one shared handleError for failures.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface AuthorizationContract {
    interface View extends IView {

        void handleRegisterDatas(BaseResult<PswLoginEntity> data);
        void handleRequestCodeDatas(BaseResult<PswLoginEntity> data);
        void handleWXRequestCodeDatas(BaseResult<PswLoginEntity> data);
        void handleUpdatePswDatas(BaseResult<PswLoginEntity> data);
        void handleError(Throwable throwable);

    }
    interface Model extends IModel {
        Observable<BaseResult<PswLoginEntity>> registerDatas(HashMap<String, String> params);
        Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String, String> params);
        Observable<BaseResult<PswLoginEntity>> registerWXDatas(HashMap<String, String> params);
        Observable<BaseResult<PswLoginEntity>> updatePswDatas(HashMap<String, String> params);
    }
}
