/*
 * Requests subject data with string parameters and emits BaseResult<SpecialEntity>, the type that
 * handleDatas accepts. This View declares no error callback of its own.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.special.SpecialEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface SpecialContract {
    interface View extends IView {

        void handleDatas(BaseResult<SpecialEntity> entity);
    }

    interface Model extends IModel {

        Observable<BaseResult<SpecialEntity>> getSubjectDatas(HashMap<String, String> params);
    }
}
