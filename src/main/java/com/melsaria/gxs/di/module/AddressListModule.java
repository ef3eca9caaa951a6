/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever AddressListModel the graph supplies. Both bindings use FragmentScope, so
 * one component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AddressListContract;
import com.melsaria.gxs.mvp.model.data.AddressListModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class AddressListModule {
    private AddressListContract.View view;

    /**
     * 构建AddressListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddressListModule(AddressListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AddressListContract.View provideHomeView() {
        return view;
    }


    @FragmentScope
    @Provides
    AddressListContract.Model provideHomeModel(AddressListModel model) {
        return model;
    }


}
