/*
 * Gives the address add/edit screen its one network call: saveAndUpdateAddressData passes the
 * caller's map unchanged to the SystemService Retrofit interface that the inherited repository
 * manager returns. The Observable is returned without subscribing, so nothing is sent until the
 * caller subscribes. Dagger builds the model through the @Inject constructor, and onDestroy runs
 * the base cleanup before clearing the Gson and Application references.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.melsaria.gxs.mvp.model.api.SystemService;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.order.AddressEntity;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;
import com.xinhuamm.xinhuasdk.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class AddressAddModel extends BaseModel implements AddressAddContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddressAddModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sets only the repository manager, so mGson and mApplication stay null with this constructor.
     */
    public AddressAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseResult<AddressEntity>> saveAndUpdateAddressData(HashMap<String, Object> map) {
        // The service is fetched from the repository manager on every call and is not cached in a
        // field here.
        return mRepositoryManager.obtainRetrofitService(SystemService.class).saveAndUpdateAddressData(map);
    }
}
