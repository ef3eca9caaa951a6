/*
 * Holds one request, isRegisterDatas, which takes string parameters and emits
 * BaseResult<PswLoginEntity>. That result matches handleIsRegisterDatas on the View, and
 * handleError receives failures.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface RegisterContract {


    interface View extends IView {

        void handleIsRegisterDatas(BaseResult<PswLoginEntity> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {

        Observable<BaseResult<PswLoginEntity>> isRegisterDatas(HashMap<String, String> params);
    }
}
