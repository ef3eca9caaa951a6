/*
 * Dagger module that binds the view passed to its constructor and the concrete FeedBackModel to
 * the FeedBackContract interfaces.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.FeedBackContract;
import com.melsaria.gxs.mvp.model.data.FeedBackModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class FeedBackModule {
    private FeedBackContract.View view;

    /**
     * 构建FeedBackModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public FeedBackModule(FeedBackContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    FeedBackContract.View provideFeedBackView() {
        return view;
    }

    /**
     * Returns its argument unchanged; the only effect is exposing FeedBackModel as
     * FeedBackContract.Model.
     */
    @FragmentScope
    @Provides
    FeedBackContract.Model provideFeedBackModel(FeedBackModel model) {
        return model;
    }
}
