/*
 * Exposes to Dagger, under FragmentScope, the view given at construction and the graph's
 * GoodSortModel, each as its GoodSortContract type.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.melsaria.gxs.mvp.model.data.GoodSortModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GoodSortModule {
    private GoodSortContract.View view;

    /**
     * 构建GoodSortModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodSortModule(GoodSortContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GoodSortContract.View provideGoodSortView() {
        return view;
    }

    /**
     * Passes the injected GoodSortModel through unchanged as the contract's Model type.
     */
    @FragmentScope
    @Provides
    GoodSortContract.Model provideGoodSortModel(GoodSortModel model) {
        return model;
    }
}
