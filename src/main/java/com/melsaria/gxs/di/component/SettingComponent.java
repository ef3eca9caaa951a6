/*
 * Dagger component that injects SettingActivity from SettingModule and AppComponent's bindings,
 * under FragmentScope.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.SettingModule;
import com.melsaria.gxs.mvp.ui.user.SettingActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
