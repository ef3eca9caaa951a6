/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever AddressAddModel the graph supplies. Both bindings use FragmentScope, so
 * one component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.melsaria.gxs.mvp.model.data.AddressAddModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class AddressAddModule {
    private AddressAddContract.View view;

    /**
     * 构建AddressAddModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddressAddModule(AddressAddContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AddressAddContract.View provideHomeView() {
        return view;
    }


    @FragmentScope
    @Provides
    AddressAddContract.Model provideHomeModel(AddressAddModel model) {
        return model;
    }


}
