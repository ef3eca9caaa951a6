/*
 * Dagger component under FragmentScope that takes bindings from AppComponent and AfterSaleModule
 * and injects them into AfterSaleActivity's @Inject members.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.AfterSaleModule;
import com.melsaria.gxs.mvp.ui.order.AfterSaleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AfterSaleModule.class)
public interface AfterSaleComponent {
    void inject(AfterSaleActivity activity);
}
