/*
 * Dagger module that binds the view passed in at construction and the concrete GoodListModel to
 * the GoodListContract interfaces.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.melsaria.gxs.mvp.model.data.GoodListModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class GoodListModule {
    private GoodListContract.View view;

    /**
     * 构建GoodListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public GoodListModule(GoodListContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    GoodListContract.View provideGoodListView() {
        return view;
    }

    /**
     * Returns its argument as is; the only effect is exposing GoodListModel as
     * GoodListContract.Model.
     */
    @FragmentScope
    @Provides
    GoodListContract.Model provideGoodListModel(GoodListModel model) {
        return model;
    }
}
