/*
 * Dagger component under FragmentScope that injects ActivityRegister, combining RegisterModule
 * with the bindings AppComponent exposes.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.RegisterModule;
import com.melsaria.gxs.mvp.ui.register.ActivityRegister;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(ActivityRegister activity);
}
