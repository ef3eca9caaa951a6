/*
 * Checks through the model whether an account is registered, from a string-to-string map. The view
 * gets the PswLoginEntity result, or the throwable on failure.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ForgetPswContract {
    interface View extends IView {

        void handleIsRegisterDatas(BaseResult<PswLoginEntity> data);
        void handleError(Throwable throwable);

    }
    interface Model extends IModel {
        Observable<BaseResult<PswLoginEntity>> isRegisterDatas(HashMap<String, String> params);
    }
}
