/*
 * Dagger module for the Special screen that supplies its constructor's view and binds a
 * Dagger-built SpecialModel as SpecialContract.Model, both under the fragment scope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.melsaria.gxs.mvp.model.data.SpecialModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SpecialModule {
    private SpecialContract.View view;

    /**
     * 构建SpecialModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SpecialModule(SpecialContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SpecialContract.View provideSpecialView() {
        return view;
    }

    @FragmentScope
    @Provides
    SpecialContract.Model provideSpecialModel(SpecialModel model) {
        return model;
    }
}
