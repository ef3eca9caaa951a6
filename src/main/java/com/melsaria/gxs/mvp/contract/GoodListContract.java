/*
 * Two list queries emit the same result type and share handleDatas and handleError. One is a
 * general goods query with string-to-object parameters, the other a lookup of goods usable with a
 * coupon, with string-to-string parameters. Share info has its own success and error callbacks,
 * kept apart from the list callbacks.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodListEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GoodListContract {
    interface View extends IView {

        void handleDatas(BaseResult<List<GoodListEntity>> data);
        void handleError(Throwable throwable);
        void handleGoodShareData(GoodShareInfoEntity data);
        void handleShareError(Throwable throwable);

    }
    interface Model extends IModel {
        Observable<BaseResult<List<GoodListEntity>>> queryGoodsForListDatas(HashMap<String, Object> params);
        Observable<BaseResult<List<GoodListEntity>>> getGoodsByUseCouponsId(HashMap<String, String> params);
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params);

    }
}
