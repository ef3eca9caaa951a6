/*
 * Dagger module that binds the view given to its constructor and the concrete GoodShareModel to
 * the GoodShareContract interfaces.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.data.GoodShareModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GoodShareModule {
    private GoodShareContract.View view;

    /**
     * 构建GoodShareModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodShareModule(GoodShareContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GoodShareContract.View provideGoodShareView() {
        return view;
    }

    /**
     * Returns its argument unchanged, exposing GoodShareModel as GoodShareContract.Model.
     */
    @FragmentScope
    @Provides
    GoodShareContract.Model provideGoodShareModel(GoodShareModel model) {
        return model;
    }
}
