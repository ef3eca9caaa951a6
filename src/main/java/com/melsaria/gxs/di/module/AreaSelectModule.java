/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever AreaSelectModel the graph supplies. Both bindings use FragmentScope, so
 * one component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.melsaria.gxs.mvp.model.data.AreaSelectModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class AreaSelectModule {
    private AreaSelectContract.View view;

    /**
     * 构建AreaSelectModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AreaSelectModule(AreaSelectContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AreaSelectContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    AreaSelectContract.Model provideMineModel(AreaSelectModel model) {
        return model;
    }


}
