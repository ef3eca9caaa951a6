/*
 * Loads the home page and share info for a good. getHomeDatas emits HomeEntity directly, while the
 * share call wraps its result in BaseResult. Each call has separate success and error callbacks in
 * the view.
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

public interface HomeContract {
    interface View extends IView {

        void handleDatas(HomeEntity data);
        void handleError(Throwable throwable);

        void handleGoodShareData(GoodShareInfoEntity data);
        void handleShareError(Throwable throwable);
    }
    interface Model extends IModel {
        Observable<HomeEntity> getHomeDatas(HashMap<String, String> params);
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params);
    }
}
