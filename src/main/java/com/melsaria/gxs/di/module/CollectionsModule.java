/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever CollectionsModel the graph supplies. Both bindings use FragmentScope, so
 * one component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.melsaria.gxs.mvp.model.data.CollectionsModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class CollectionsModule {
    private CollectionsContract.View view;

    /**
     * 构建CollectionsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CollectionsModule(CollectionsContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    CollectionsContract.View provideMineView() {
        return view;
    }


    @FragmentScope
    @Provides
    CollectionsContract.Model provideMineModel(CollectionsModel model) {
        return model;
    }


}
