/*
 * Supplies the PwdPay bindings to a Dagger graph: the View comes from the constructor, and the
 * injected PwdPayModel is exposed as the contract's Model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.melsaria.gxs.mvp.model.data.PwdPayModel;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class PwdPayModule {
    /**
     * Set only by the constructor; providePwdPayView returns this same reference each time.
     */
    private PwdPayContract.View view;

    /**
     * 构建PwdPayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PwdPayModule(PwdPayContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    PwdPayContract.View providePwdPayView() {
        return view;
    }

    @FragmentScope
    @Provides
    PwdPayContract.Model providePwdPayModel(PwdPayModel model) {
        return model;
    }
}
