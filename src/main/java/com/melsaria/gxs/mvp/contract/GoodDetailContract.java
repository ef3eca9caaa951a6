/*
 * Backs a good detail page with calls to load the detail by id, change the collected state, add to
 * the shopping cart, fetch share info and fetch purchase options. The detail and collection calls
 * take string-to-string maps, and the rest take string-to-object maps.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodChooseEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodDetailEntity;
import com.melsaria.gxs.mvp.model.entity.good.GoodShareInfoEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface GoodDetailContract {
    interface View extends IView {
        void handleGoodDetail(BaseResult<GoodDetailEntity> data);
        /**
         * Receives a plain boolean, not the untyped BaseResult that collection emits.
         */
        void handleCollectionStatus(boolean isCollected);
        void handleAddShopCar(BaseResult<String> data);
        void handleGoodShareData(GoodShareInfoEntity data);
        void handleGoodBuyChoose(GoodChooseEntity data);
        void showNoData(String message);
    }
    interface Model extends IModel {

        Observable<BaseResult<GoodDetailEntity>> getGoodDetail(String id,Map<String, String> params);
        Observable<BaseResult> collection(Map<String, String> params);
        Observable<BaseResult<String>> addShopCar(Map<String, Object> params);
        Observable<BaseResult<GoodShareInfoEntity>> getGoodShare(Map<String, Object> params);
        Observable<BaseResult<GoodChooseEntity>> getGoodBuyChoose(Map<String, Object> params);

    }
}
