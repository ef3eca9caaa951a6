/*
 * Dagger component whose two inject overloads serve MineOrderFragment and AfterSaleListActivity
 * from the same MineOrderModule and AppComponent bindings. Scoped objects are shared only within
 * one component instance.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.MineOrderModule;
import com.melsaria.gxs.mvp.ui.order.fragment.MineOrderFragment;
import com.melsaria.gxs.mvp.ui.user.AfterSaleListActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = MineOrderModule.class)
public interface MineOrderComponent {
    void inject(MineOrderFragment fragment);
    void inject(AfterSaleListActivity activity);
}
