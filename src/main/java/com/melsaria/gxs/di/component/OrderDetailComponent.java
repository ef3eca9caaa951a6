/*
 * Dagger component that fills OrderDetailActivity's @Inject members from OrderDetailModule and
 * AppComponent. Its generated builder requires an AppComponent before it builds.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.OrderDetailModule;
import com.melsaria.gxs.mvp.ui.order.OrderDetailActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 订单详情
 */
@FragmentScope
@Component(dependencies = AppComponent.class,modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}
