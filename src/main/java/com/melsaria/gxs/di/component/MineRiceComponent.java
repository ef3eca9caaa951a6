/*
 * Dagger component under FragmentScope that injects MineRiceActivity, combining MineRiceModule
 * with the bindings AppComponent exposes.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.MineRiceModule;
import com.melsaria.gxs.mvp.ui.user.MineRiceActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineRiceModule.class)
public interface MineRiceComponent {
    void inject(MineRiceActivity activity);
}
