/*
 * Dagger module that puts the View given to its constructor into the graph and binds the Model
 * interface to whatever AuthorizationModel the graph supplies. Both bindings use FragmentScope, so
 * one component reuses each instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AuthorizationContract;
import com.melsaria.gxs.mvp.model.data.AuthorizationModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class AuthorizationModule {
    private AuthorizationContract.View view;

    /**
     * 构建AuthorizationModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AuthorizationModule(AuthorizationContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    AuthorizationContract.View provideHomeView() {
        return view;
    }


    @FragmentScope
    @Provides
    AuthorizationContract.Model provideHomeModel(AuthorizationModel model) {
        return model;
    }


}
