/*
 * Groups the message-code and registration requests: an SMS captcha, a code request, normal and
 * WeChat registration, and a password update. Each takes a HashMap of strings and emits
 * BaseResult<PswLoginEntity> for its own View callback.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface RegisterMsgContract {

    interface View extends IView {

        void handleCaptchaSmsDatas(BaseResult<PswLoginEntity> entity);

        void handleRegisterDatas(BaseResult<PswLoginEntity> entity);

        void handleRequestCodeDatas(BaseResult<PswLoginEntity> entity);

        /**
         * WeChat registration has its own callback even though its payload type is the same
         * PswLoginEntity as the others.
         */
        void handleRegisterWXDatas(BaseResult<PswLoginEntity> entity);

        void handleUpdatePswDatas(BaseResult<PswLoginEntity> entity);

        /**
         * One Throwable callback serves all five requests.
         */
        void handleError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<BaseResult<PswLoginEntity>> updatePswDatas(HashMap<String, String> params);

        Observable<BaseResult<PswLoginEntity>> captchaSmsDatas(HashMap<String, String> params);

        Observable<BaseResult<PswLoginEntity>> requestCodeDatas(HashMap<String, String> params);

        Observable<BaseResult<PswLoginEntity>> registerDatas(HashMap<String, String> params);

        Observable<BaseResult<PswLoginEntity>> registerWXDatas(HashMap<String, String> params);
    }
}
