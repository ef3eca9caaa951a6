/*
 * Dagger module for the Setting screen that supplies the view passed in at construction and binds
 * a Dagger-built SettingModel as SettingContract.Model, both under the fragment scope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SettingContract;
import com.melsaria.gxs.mvp.model.data.SettingModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SettingModule {
    private SettingContract.View view;

    /**
     * 构建SettingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SettingModule(SettingContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SettingContract.View provideSettingView() {
        return view;
    }

    @FragmentScope
    @Provides
    SettingContract.Model provideSettingModel(SettingModel model) {
        return model;
    }
}
