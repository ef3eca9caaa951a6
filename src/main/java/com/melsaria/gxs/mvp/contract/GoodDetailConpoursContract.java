/*
 * Declares coupon calls for a good detail page: coupons available for a good, claiming a coupon,
 * coupons a customer already holds, and goods usable with a coupon. The view has callbacks typed
 * only for the two coupon lists, so submitCoupons and getGoodsByCoupons have no matching view
 * method here.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.good.GoodsByCouponsEntity;
import com.melsaria.gxs.mvp.model.entity.order.CouponsEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface GoodDetailConpoursContract {
    interface View extends IView {

        void showNoData(String message);
        void handleRiceEnableData(BaseResult<List<CouponsEntity>> data);
        void handleRiceHasGetData(BaseResult<List<CouponsEntity>> data);

    }
    interface Model extends IModel {
        Observable<BaseResult<List<CouponsEntity>>> getGoodsCouponsByGoodsId(Map<String, Object> params);
        Observable<BaseResult> submitCoupons(Map<String, Object> map);
        Observable<BaseResult<List<CouponsEntity>>> getGoodsCouponsByCustomerId(Map<String, Object> params);
        Observable<BaseResult<GoodsByCouponsEntity>> getGoodsByCoupons(Map<String, Object> params);
    }
}
