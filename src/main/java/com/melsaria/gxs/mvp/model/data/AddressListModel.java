/*
 * Backs the address list screen with three network calls (load the list, delete an address, set
 * the default address). Each takes a HashMap of String keys and values and forwards it unchanged
 * to the matching method of the SystemService Retrofit interface from the inherited repository
 * manager. None of them subscribes, so each request starts only when the presenter subscribes.
 * onDestroy runs the base cleanup before clearing the Gson and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.AddressListContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class AddressListModel extends BaseModel implements AddressListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddressListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    public AddressListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<List<AddressEntity>>> getAddressListData(HashMap<String,String> map) {
    // The list arrives wrapped in BaseResult; an empty address book depends on what the server
    // returns and is not handled here.
    return mRepositoryManager.obtainRetrofitService(SystemService.class).getAddressListData(map);
    }

    @Override
    public Observable<BaseResult<BaseEntity>> deleteAddressData(HashMap<String, String> map) {
    // The response carries only a BaseEntity, so the caller learns success or failure but gets no
    // updated list.
    return mRepositoryManager.obtainRetrofitService(SystemService.class).deleteAddressData(map);
    }

    @Override
    public Observable<BaseResult<BaseEntity>> getDefaultAddressData(HashMap<String, String> map) {
        // Although the name says "get", this forwards the map to getDefaultAddressData and returns
        // a BaseEntity, not an AddressEntity.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).getDefaultAddressData(map);
    }
}
