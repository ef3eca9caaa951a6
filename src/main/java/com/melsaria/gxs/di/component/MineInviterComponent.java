/*
 * Dagger component that injects MineInviterActivity from MineInviterModule and AppComponent's
 * bindings, with FragmentScope objects kept once per component instance.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.MineInviterModule;
import com.melsaria.gxs.mvp.ui.user.MineInviterActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineInviterModule.class)
public interface MineInviterComponent {
    void inject(MineInviterActivity activity);
}
