/*
 * Dagger component with two inject overloads, for MainActivity and FragmentHome, fed by HomeModule
 * and AppComponent. The two share scoped objects only when one component instance injects both.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.di.module.HomeModule;
import com.melsaria.gxs.mvp.ui.home.FragmentHome;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 首页界面
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(MainActivity activity);

    void inject(FragmentHome fragment);
}
