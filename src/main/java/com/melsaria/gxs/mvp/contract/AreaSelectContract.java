/*
 * Loads area entries from a string-to-object map. The view receives the list together with a name
 * string, and showNoData carries a message.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.AreaEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface AreaSelectContract {
    interface View extends IView {

        void handleAreaData(List<AreaEntity> data,String name);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult<List<AreaEntity>>> getAreaData(Map<String, Object> params);
    }
}
