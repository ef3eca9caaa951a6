/*
 * Dagger module that binds the view given at construction and the concrete ForgetPswModel to the
 * ForgetPswContract interfaces.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ForgetPswContract;
import com.melsaria.gxs.mvp.model.data.ForgetPswModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ForgetPswModule {
    private ForgetPswContract.View view;

    /**
     * 构建ForgetPswModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ForgetPswModule(ForgetPswContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ForgetPswContract.View provideForgetPswView() {
        return view;
    }

    /**
     * Returns its argument unchanged; this only exposes ForgetPswModel as ForgetPswContract.Model.
     */
    @FragmentScope
    @Provides
    ForgetPswContract.Model provideForgetPswModel(ForgetPswModel model) {
        return model;
    }
}
