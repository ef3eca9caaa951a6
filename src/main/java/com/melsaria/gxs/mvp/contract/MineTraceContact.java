/*
 * Requests share information for a good with a key-value map; the result goes to
 * handleGoodShareData and a failure goes to handleShareError. ShareContract declares the same
 * request and the same two callbacks.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MineTraceContact {
    interface View extends IView{
        void handleGoodShareData(GoodShareInfoEntity entity);

        void handleShareError(Throwable throwable);
    }

    interface Model extends IModel{
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> map);
    }
}
