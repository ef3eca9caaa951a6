/*
 * Offers Dagger, under FragmentScope, the HomeContract.View passed to the constructor and the
 * graph's HomeModel as HomeContract.Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.HomeContract;
import com.melsaria.gxs.mvp.model.data.HomeModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeContract.View provideHomeView() {
        return view;
    }

    /**
     * The injected HomeModel is returned as is; this compiles only because it implements
     * HomeContract.Model.
     */
    @FragmentScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
