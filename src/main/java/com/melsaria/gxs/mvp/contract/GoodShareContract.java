/*
 * Fetches share information for a good in two forms, plain share data and a QR code, both as
 * GoodShareInfoEntity from string-to-object maps. Each has its own view callback, and showNoData
 * carries a message.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface GoodShareContract {
    interface View extends IView {
        void handleGoodShareData(GoodShareInfoEntity data);
        void handleQRCodeShareData(GoodShareInfoEntity data);
        void showNoData(String message);
    }

    interface Model extends IModel {
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params);
        Observable<BaseResult<GoodShareInfoEntity>> getQRCode(Map<String, Object> params);

    }
}
