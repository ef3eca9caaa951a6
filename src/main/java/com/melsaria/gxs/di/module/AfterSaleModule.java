/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever AfterSaleModel the graph supplies. Both bindings use FragmentScope, so one
 * component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.melsaria.gxs.mvp.model.data.AfterSaleModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class AfterSaleModule {
    private AfterSaleContract.View view;

    /**
     * 构建AfterSaleModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AfterSaleModule(AfterSaleContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AfterSaleContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    AfterSaleContract.Model provideMineModel(AfterSaleModel model) {
        return model;
    }


}
