/*
 * Dagger component that injects the fragment FragmentGoodList from GoodListModule and
 * AppComponent's exposed bindings, under FragmentScope.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.GoodListModule;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodList;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = GoodListModule.class)
public interface GoodListComponent {

    void inject(FragmentGoodList fragment);
}
