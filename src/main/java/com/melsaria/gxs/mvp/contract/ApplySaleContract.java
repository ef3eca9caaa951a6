/*
 * Declares the calls behind an after-sale application: loading its info by id, listing reasons,
 * uploading an image and submitting the request by id. Every model method takes a string-to-object
 * map and emits a BaseResult.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.ApplySaleInfoEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderSubmitImgEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ApplySaleContract {
    interface View extends IView {
        void handleApplySaleInfo(ApplySaleInfoEntity data);
        void handleReasonData(List<OrderReasonEntity> data);
        void handleSubmitImg(OrderSubmitImgEntity data);
        /**
         * Receives the raw BaseResult because applySale emits no typed payload, while the other
         * callbacks get unwrapped data.
         */
        void handleApplySale(BaseResult data);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult<ApplySaleInfoEntity>> getApplySaleInfo(String id, Map<String, Object> params);
        Observable<BaseResult<List<OrderReasonEntity>>> getReasonData(Map<String, Object> params);
        Observable<BaseResult<OrderSubmitImgEntity>> submitImg(Map<String, Object> params);
        Observable<BaseResult> applySale(String id,Map<String, Object> params);

    }
}
