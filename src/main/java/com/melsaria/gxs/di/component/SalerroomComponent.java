/*
 * Dagger component under FragmentScope that injects SaleroomActivity using SalerroomModule
 * together with the bindings AppComponent exposes.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.SalerroomModule;
import com.melsaria.gxs.mvp.ui.user.SaleroomActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SalerroomModule.class)
public interface SalerroomComponent {
    void inject(SaleroomActivity activity);
}
