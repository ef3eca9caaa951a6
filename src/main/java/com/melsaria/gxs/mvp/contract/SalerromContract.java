/*
 * Fetches a list of SaleroomEntity for a user id and a map of query values. The list comes wrapped
 * in a BaseResult whose type matches handleSaleroomData, and failures are sent to handleError.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SaleroomEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SalerromContract {
    interface View extends IView {
        void handleSaleroomData(BaseResult<List<SaleroomEntity>> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<BaseResult<List<SaleroomEntity>>> getSaleroomData(String userId, Map<String, Object> map);
    }
}
