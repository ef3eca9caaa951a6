/*
 * Exposes to Dagger, in FragmentScope, the MineOrderContract.View handed to the constructor and
 * the injected MineOrderModel as MineOrderContract.Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.data.MineOrderModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class MineOrderModule {
    private MineOrderContract.View view;

    /**
     * 构建MineOrderModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MineOrderModule(MineOrderContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineOrderContract.View provideMineOrderView() {
        return view;
    }

    /**
     * Returns the injected model itself; whatever MineOrderModel the graph builds is what
     * MineOrderContract.Model resolves to.
     */
    @FragmentScope
    @Provides
    MineOrderContract.Model provideMineOrderModel(MineOrderModel model) {
        return model;
    }
}
