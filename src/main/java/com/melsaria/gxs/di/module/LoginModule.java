/*
 * Gives Dagger, in FragmentScope, the LoginContract.View supplied at construction and exposes the
 * graph's LoginModel as LoginContract.Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.LoginContract;
import com.melsaria.gxs.mvp.model.data.LoginModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    LoginContract.View provideLoginView() {
        return view;
    }

    /**
     * Pure pass-through: whatever LoginModel the graph injects is the LoginContract.Model
     * consumers receive.
     */
    @FragmentScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        return model;
    }
}
