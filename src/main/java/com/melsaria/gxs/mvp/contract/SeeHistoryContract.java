/*
 * Fetches a list of SeeHistoryEntry for a user id and a query map as a BaseResult. The View
 * receives it through a method named handleSaleroomData, and errors go to handleError.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.SeeHistoryEntry;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SeeHistoryContract {
    interface View extends IView {
        void handleSaleroomData(BaseResult<List<SeeHistoryEntry>> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {
        Observable<BaseResult<List<SeeHistoryEntry>>> getSeeHistoryData(String userId, Map<String, Object> map);
    }
}
