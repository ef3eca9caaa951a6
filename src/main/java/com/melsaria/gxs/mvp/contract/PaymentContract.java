/*
 * Gathers payment requests: WeChat and Alipay data fetched by order id, a balance payment and a
 * balance query for a user, and a simple detail lookup. Each is an RxJava Observable of BaseResult
 * with a matching View callback, and handleError is shared by all of them.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.payment.BalanceEntity;
import com.melsaria.gxs.mvp.model.entity.payment.DetailSimpleEntity;
import com.melsaria.gxs.mvp.model.entity.payment.WechatEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PaymentContract {

    interface View extends IView {
        void handleWechatDatas(BaseResult<WechatEntity> entity);

        /**
         * Alipay data arrives as a plain String payload, while WeChat data uses a WechatEntity.
         */
        void handleAlipayDatas(BaseResult<String> entity);

        /**
         * This and handleDetailSimpleDatas both accept BaseResult<DetailSimpleEntity>, since
         * payBalanceData and getDetailSimpleDatas emit the same type.
         */
        void handlePayBalanceDatas(BaseResult<DetailSimpleEntity> entity);

        void handleQuerytBalanceDatas(BaseResult<BalanceEntity> entity);

        void handleDetailSimpleDatas(BaseResult<DetailSimpleEntity> entity);

        void handleError(Throwable throwable);
    }

    interface Model extends IModel {

        Observable<BaseResult<WechatEntity>> getWechatDatas(String orderId);

        Observable<BaseResult<String>> getAlipayDatas(String orderId);

        Observable<BaseResult<DetailSimpleEntity>> payBalanceData(String userId, HashMap<String, String> params);

        Observable<BaseResult<BalanceEntity>> querytBalanceData(String userId, HashMap<String, String> params);

        Observable<BaseResult<DetailSimpleEntity>> getDetailSimpleDatas(HashMap<String, String> params);
    }
}
