/*
 * Dagger module for the SeeHistory screen. It hands out the view given to its constructor and
 * binds a Dagger-built SeeHistoryModel to the contract Model type, both under the activity scope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.melsaria.gxs.mvp.model.data.SeeHistoryModel;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SeeHistoryModule {
    private SeeHistoryContract.View view;

    /**
     * 构建SeeHistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SeeHistoryModule(SeeHistoryContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SeeHistoryContract.View provideSeeHistoryView() {
        return view;
    }

    @ActivityScope
    @Provides
    SeeHistoryContract.Model provideSeeHistoryModel(SeeHistoryModel model) {
        return model;
    }
}
