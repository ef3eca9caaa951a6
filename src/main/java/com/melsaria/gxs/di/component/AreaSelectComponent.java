/*
 * Dagger component for AreaSelectActivity: calling inject fills its @Inject members from
 * AreaSelectModule and from the bindings AppComponent exposes, under FragmentScope.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.AreaSelectModule;
import com.melsaria.gxs.mvp.ui.user.AreaSelectActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = AreaSelectModule.class)


public interface AreaSelectComponent {

    void inject(AreaSelectActivity activity);
}
