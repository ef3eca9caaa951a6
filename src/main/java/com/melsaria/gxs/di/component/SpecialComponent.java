/*
 * Dagger component built from SpecialModule and the bindings AppComponent exposes, under
 * FragmentScope, so scoped objects are shared within one built component.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.SpecialModule;
import com.melsaria.gxs.mvp.ui.special.ActivitySpecial;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = SpecialModule.class)
public interface SpecialComponent {
    /**
     * Fills the injectable fields of the given ActivitySpecial from this graph.
     */
    void inject(ActivitySpecial homeFragment);
}
