/*
 * Supplies the RegisterMsg bindings to a Dagger graph: the View is the instance handed to the
 * constructor, and the Model is the injected RegisterMsgModel exposed as the contract interface.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.melsaria.gxs.mvp.model.data.RegisterMsgModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RegisterMsgModule {
    /**
     * Set only by the constructor; provideRegisterMsgView returns this same reference each time.
     */
    private RegisterMsgContract.View view;

    /**
     * 构建RegisterMsgModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RegisterMsgModule(RegisterMsgContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RegisterMsgContract.View provideRegisterMsgView() {
        return view;
    }

    @FragmentScope
    @Provides
    RegisterMsgContract.Model provideRegisterMsgModel(RegisterMsgModel model) {
        return model;
    }
}
