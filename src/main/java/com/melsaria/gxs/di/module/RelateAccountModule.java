/*
 * Supplies the RelateAccount bindings to a Dagger graph: the View is the instance handed to the
 * constructor, and the Model is the injected RelateAccountModel exposed as the contract interface.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.melsaria.gxs.mvp.model.data.RelateAccountModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RelateAccountModule {
    /**
     * Set only by the constructor; provideRelateAccountView returns this same reference each time.
     */
    private RelateAccountContract.View view;

    /**
     * 构建RelateAccountModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RelateAccountModule(RelateAccountContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RelateAccountContract.View provideRelateAccountView() {
        return view;
    }

    @FragmentScope
    @Provides
    RelateAccountContract.Model provideRelateAccountModel(RelateAccountModel model) {
        return model;
    }
}
