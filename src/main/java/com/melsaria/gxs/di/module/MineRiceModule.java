/*
 * Binds for Dagger, under FragmentScope, the MineRiceContract.View passed to the constructor and
 * the graph's MineRiceModel as MineRiceContract.Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.melsaria.gxs.mvp.model.data.MineRiceModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineRiceModule {
    private MineRiceContract.View view;

    /**
     * 构建MineRiceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineRiceModule(MineRiceContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineRiceContract.View provideMineRiceView() {
        return view;
    }

    /**
     * Hands back the injected MineRiceModel unchanged; it must implement MineRiceContract.Model
     * for this to compile.
     */
    @FragmentScope
    @Provides
    MineRiceContract.Model provideMineRiceModel(MineRiceModel model) {
        return model;
    }
}
