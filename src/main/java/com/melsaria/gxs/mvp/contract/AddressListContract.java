/*
 * Declares the address-list model calls for listing addresses, deleting one and setting a default.
 * Each takes a string-to-string map and emits a BaseResult. The view has one callback per call
 * plus two error callbacks, one of them only for the list load.
 */
package com.melsaria.gxs.mvp.contract;

import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.xinhuamm.xinhuasdk.mvp.IModel;
import com.xinhuamm.xinhuasdk.mvp.IView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface AddressListContract {
    interface View extends IView {
        void handleAddressListDatas(BaseResult<List<AddressEntity>> data);
        void handleDeleteAddressDatas(BaseResult<BaseEntity> data);
        void handleDefaultAddressDatas(BaseResult<BaseEntity> data);
        void handAddressListError(Throwable throwable);
        void handError(Throwable throwable);

    }
    interface Model extends IModel {
        Observable<BaseResult<List<AddressEntity>>> getAddressListData(HashMap<String, String> params);
        Observable<BaseResult<BaseEntity>> deleteAddressData(HashMap<String, String> params);
        Observable<BaseResult<BaseEntity>> getDefaultAddressData(HashMap<String, String> params);
    }
}
