/*
 * Supplies the SaleHistory bindings to a Dagger graph: the View is the constructor's instance and
 * the Model is the injected SaleHistoryModel. Unlike the fragment-scoped modules beside it, both
 * bindings here use ActivityScope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.melsaria.gxs.mvp.model.data.SaleHistoryModel;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SaleHistoryModule {
    /**
     * Set only by the constructor; provideSaleHistoryView returns this same reference each time.
     */
    private SaleHistoryContract.View view;

    /**
     * 构建SaleHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SaleHistoryModule(SaleHistoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SaleHistoryContract.View provideSaleHistoryView() {
        return view;
    }

    @ActivityScope
    @Provides
    SaleHistoryContract.Model provideSaleHistoryModel(SaleHistoryModel model) {
        return model;
    }
}
