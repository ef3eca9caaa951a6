/*
 * Dagger component built from ShopCartModule and the bindings AppComponent exposes, under
 * FragmentScope, so scoped objects are shared within one built component.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.ShopCartModule;
import com.melsaria.gxs.mvp.ui.shopcart.FragmentShopCart;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ShopCartModule.class)
public interface ShopCartComponent {
    /**
     * Fills the injectable fields of the given FragmentShopCart from this graph.
     */
    void inject(FragmentShopCart homeFragment);
}
