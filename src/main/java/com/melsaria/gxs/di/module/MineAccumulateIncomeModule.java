/*
 * Registers with Dagger two FragmentScope bindings: the MineAccumulateIncomeContract.View handed
 * to the constructor and, as MineAccumulateIncomeContract.Model, the MineAccumulateIncomeModel the
 * graph injects.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.melsaria.gxs.mvp.model.data.MineAccumulateIncomeModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineAccumulateIncomeModule {
    private MineAccumulateIncomeContract.View view;

    /**
     * 构建MineAccumulateIncomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineAccumulateIncomeModule(MineAccumulateIncomeContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineAccumulateIncomeContract.View provideMineAccumulateIncomeView() {
        return view;
    }

    /**
     * Returns the parameter untouched, so the concrete model's own construction decides what
     * consumers receive as the contract Model.
     */
    @FragmentScope
    @Provides
    MineAccumulateIncomeContract.Model provideMineAccumulateIncomeModel(MineAccumulateIncomeModel model) {
        return model;
    }
}
