/*
 * Dagger component that fills GoodShareDialogActivity's @Inject members from GoodShareModule plus
 * AppComponent. Its generated builder needs an AppComponent before it will build.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.GoodShareModule;
import com.melsaria.gxs.mvp.ui.good.GoodShareDialogActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 *商品
 */
@FragmentScope
@Component(dependencies = AppComponent.class ,modules = GoodShareModule.class)
public interface GoodShareComponent {
    void inject(GoodShareDialogActivity activity);
}
