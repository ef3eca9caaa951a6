/*
 * Supplies the register bindings to a Dagger graph: the View comes from the constructor, and the
 * injected RegisterModel is exposed as the contract's Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RegisterContract;
import com.melsaria.gxs.mvp.model.data.RegisterModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    /**
     * Set only by the constructor; provideRegisterView returns this same reference each time.
     */
    private RegisterContract.View view;

    /**
     * 构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisterModule(RegisterContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RegisterContract.View provideRegisterView() {
        return view;
    }

    @FragmentScope
    @Provides
    RegisterContract.Model provideRegisterModel(RegisterModel model) {
        return model;
    }
}
