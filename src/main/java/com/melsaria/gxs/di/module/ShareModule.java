/*
 * Dagger module for the Share screen that supplies its constructor's view and binds a Dagger-built
 * ShareModel as ShareContract.Model, both under the fragment scope.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ShareContract;
import com.melsaria.gxs.mvp.model.data.ShareModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ShareModule {
    private ShareContract.View view;

    /**
     * 构建ShareModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ShareModule(ShareContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ShareContract.View provideShareView() {
        return view;
    }

    @FragmentScope
    @Provides
    ShareContract.Model provideShareModel(ShareModel model) {
        return model;
    }
}
