/*
 * Declares login by password, login by verification code, fetching WeChat user info and requesting
 * a code, each from a string-to-string map. Every model call emits a BaseResult: PswLoginEntity
 * for most, WexinEntity for the WeChat call. handleError is the one failure callback shared by all
 * of them.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface LoginContract {
    interface View extends IView {

        void handlePswDatas(BaseResult<PswLoginEntity> data);
        void handleCodeDatas(BaseResult<PswLoginEntity> data);
        void handleWxUserInDatas(BaseResult<WexinEntity> data);
        void handleError(Throwable throwable);

        void handleRequestCodeDatas(BaseResult<PswLoginEntity> data);
    }
    interface Model extends IModel {
        Observable<BaseResult<PswLoginEntity>> pswLoginDatas(HashMap<String, String> params);
        Observable<BaseResult<PswLoginEntity>> codeLoginDatas(HashMap<String, String> params);
        Observable<BaseResult<WexinEntity>> getWxUserInfo(HashMap<String, String> params);
        Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String, String> params);

    }
}
