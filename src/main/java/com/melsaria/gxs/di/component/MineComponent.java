/*
 * Dagger component that fills MineFragment's @Inject members from MineModule and AppComponent,
 * under FragmentScope.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.MineModule;
import com.melsaria.gxs.mvp.ui.user.MineFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class , modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);
}
