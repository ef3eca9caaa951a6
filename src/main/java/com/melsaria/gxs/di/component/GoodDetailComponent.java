/*
 * Dagger component that fills GoodDetailActivity's @Inject members from GoodDetailModule and
 * AppComponent, with FragmentScope bindings created once per component instance.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.GoodDetailModule;
import com.melsaria.gxs.mvp.ui.good.GoodDetailActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 *商品详情
 */
@FragmentScope
@Component(dependencies = AppComponent.class , modules = GoodDetailModule.class)
public interface GoodDetailComponent {
    void inject(GoodDetailActivity activity);
}
