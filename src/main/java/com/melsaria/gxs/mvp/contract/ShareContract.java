/*
 * Loads home data and a good's share information. Each has its own Throwable callback, so a
 * failure in one can be told apart from a failure in the other.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.melsaria.gxs.mvp.model.entity.home.HomeEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public interface ShareContract {
    interface View extends IView {
        void handleDatas(HomeEntity entity);
        void handleGoodShareData(GoodShareInfoEntity entity);

        void handleError(Throwable throwable);

        void handleShareError(Throwable throwable);
    }

    interface Model extends IModel {
        /**
         * Emits HomeEntity directly rather than inside a BaseResult, which matches handleDatas
         * taking HomeEntity.
         */
        Observable<HomeEntity> getHomeDatas(HashMap<String, String> params);
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> map);
    }
}
