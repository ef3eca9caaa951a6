/*
 * Dagger component under FragmentScope that injects the fragment FragmentSubmitOrder with bindings
 * from OrderSubmitModule and from AppComponent.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.OrderSubmitModule;
import com.melsaria.gxs.mvp.ui.order.fragment.FragmentSubmitOrder;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = OrderSubmitModule.class)
public interface OrderSubmitComponent {
    void inject(FragmentSubmitOrder fragment);
}
