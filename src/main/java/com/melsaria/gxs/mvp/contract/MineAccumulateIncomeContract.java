/*
 * Loads income figures in two forms, order data and sales awaiting income, both as
 * MineIncomeEntity. Each model call takes the request url as an argument alongside its
 * string-to-object map. No error callback is declared.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.user.MineIncomeEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface MineAccumulateIncomeContract {
    interface View extends IView {
        void handleOrderData(MineIncomeEntity data);
        void handleSaleWaitIncomeData(MineIncomeEntity data);
    }

    interface Model extends IModel {
        Observable<BaseResult<MineIncomeEntity>> getOrderData(String url,Map<String, Object> params);
        Observable<BaseResult<MineIncomeEntity>> getSaleWaitIncome(String url,Map<String, Object> params);
    }
}
