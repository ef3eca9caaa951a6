/*
 * Provides for Dagger, scoped with FragmentScope, the MineInviterContract.View given to the
 * constructor and the injected MineInviterModel under its MineInviterContract.Model type.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.melsaria.gxs.mvp.model.data.MineInviterModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineInviterModule {
    private MineInviterContract.View view;

    /**
     * 构建MineInviterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineInviterModule(MineInviterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineInviterContract.View provideMineInviterView() {
        return view;
    }

    /**
     * Returns the model parameter unchanged; compiling depends on MineInviterModel implementing
     * MineInviterContract.Model.
     */
    @FragmentScope
    @Provides
    MineInviterContract.Model provideMineInviterModel(MineInviterModel model) {
        return model;
    }
}
