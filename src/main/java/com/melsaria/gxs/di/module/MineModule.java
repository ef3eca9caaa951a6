/*
 * Supplies Dagger, under FragmentScope, the MineContract.View passed in at construction and the
 * graph's MineModel exposed as MineContract.Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineContract;
import com.melsaria.gxs.mvp.model.data.MineModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineModule {
    private MineContract.View view;

    /**
     * 构建MineModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineContract.View provideMineView() {
        return view;
    }

    /**
     * The injected MineModel passes straight through as the contract's Model type.
     */
    @FragmentScope
    @Provides
    MineContract.Model provideMineModel(MineModel model) {
        return model;
    }
}
