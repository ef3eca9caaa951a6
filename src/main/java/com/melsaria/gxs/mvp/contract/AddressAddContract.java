/*
 * Pairs the add-address view with one model call that saves or updates an address from a
 * string-to-object map and emits the wrapped AddressEntity. Results go to handAddressData and
 * failures to handError.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;

public interface AddressAddContract {
    interface View extends IView {

        void handAddressData(BaseResult<AddressEntity> data);
        void handError(Throwable throwable);

    }
    interface Model extends IModel {
        Observable<BaseResult<AddressEntity>> saveAndUpdateAddressData(HashMap<String, Object> params);
    }
}
