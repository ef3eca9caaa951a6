/*
 * Loads the goods category list from a string-to-string map and passes the wrapped BaseResult to
 * handleDatas. No error callback is declared.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodCategorysEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface GoodSortContract {
    interface View extends IView {

        void handleDatas(BaseResult<List<GoodCategorysEntity>> data);

    }
    interface Model extends IModel {
        Observable<BaseResult<List<GoodCategorysEntity>>> getCategorysDatas(HashMap<String, String> params);
    }
}
