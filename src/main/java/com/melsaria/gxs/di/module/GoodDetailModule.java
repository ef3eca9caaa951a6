/*
 * Dagger module that binds the view given to its constructor and the concrete GoodDetailModel to
 * the GoodDetailContract interfaces.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.melsaria.gxs.mvp.model.data.GoodDetailModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GoodDetailModule {
    private GoodDetailContract.View view;

    /**
     * 构建GoodDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodDetailModule(GoodDetailContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GoodDetailContract.View provideGoodDetailView() {
        return view;
    }

    /**
     * Passes the model through unchanged, which only exposes GoodDetailModel as
     * GoodDetailContract.Model.
     */
    @FragmentScope
    @Provides
    GoodDetailContract.Model provideGoodDetailModel(GoodDetailModel model) {
        return model;
    }
}
