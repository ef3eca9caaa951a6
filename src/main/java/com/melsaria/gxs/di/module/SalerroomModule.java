/*
 * Supplies the bindings of the SalerromContract to a Dagger graph: the View comes from the
 * constructor, and the injected SalerromModel is exposed as the Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.melsaria.gxs.mvp.model.data.SalerromModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class SalerroomModule {
    /**
     * Set only by the constructor; provideSalerroomView returns this same reference each time.
     */
    private SalerromContract.View view;

    /**
     * 构建SalerroomModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SalerroomModule(SalerromContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SalerromContract.View provideSalerroomView() {
        return view;
    }

    @FragmentScope
    @Provides
    SalerromContract.Model provideSalerroomModel(SalerromModel model) {
        return model;
    }
}
