/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever ApplySaleModel the graph supplies. Both bindings use FragmentScope, so one
 * component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.melsaria.gxs.mvp.model.data.ApplySaleModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ApplySaleModule {
    private ApplySaleContract.View view;

    /**
     * 构建ApplySaleModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ApplySaleModule(ApplySaleContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ApplySaleContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    ApplySaleContract.Model provideMineModel(ApplySaleModel model) {
        return model;
    }


}
