/*
 * Dagger component built from TraceModule and the bindings AppComponent exposes, under
 * FragmentScope, so scoped objects are shared within one built component.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.TraceModule;
import com.melsaria.gxs.mvp.ui.order.OrderTraceActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = TraceModule.class)
public interface TraceComponent {
    /**
     * Fills the injectable fields of the given OrderTraceActivity from this graph.
     */
    void inject(OrderTraceActivity homeFragment);
}
