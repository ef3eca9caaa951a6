/*
 * Sends feedback built as a FeedBackParams object rather than a map. The view receives the untyped
 * BaseResult, or a message through showNoData.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.params.FeedBackParams;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

public interface FeedBackContract {
    interface View extends IView {
        void handleFeedBack(BaseResult data);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult> feedback(FeedBackParams params);
    }
}
