/*
 * Dagger component under FragmentScope that injects the fragment FragmentGoodSort, drawing on
 * GoodSortModule and the bindings AppComponent exposes.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.GoodSortModule;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodSort;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = GoodSortModule.class)
public interface GoodSortComponent {
    void inject(FragmentGoodSort fragment);
}
