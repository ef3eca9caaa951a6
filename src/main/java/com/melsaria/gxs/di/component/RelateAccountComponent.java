/*
 * Dagger component that fills RelateAccountActivity's @Inject members from RelateAccountModule and
 * AppComponent, with FragmentScope bindings made once per component instance.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.RelateAccountModule;
import com.melsaria.gxs.mvp.ui.user.RelateAccountActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RelateAccountModule.class)
public interface RelateAccountComponent {
    void inject(RelateAccountActivity activity);
}
