/*
 * Dagger component that fills PwdPayActivity's @Inject members from PwdPayModule and AppComponent,
 * under FragmentScope.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.PwdPayModule;
import com.melsaria.gxs.mvp.ui.user.PwdPayActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = PwdPayModule.class)
public interface PwdPayComponent {
    void inject(PwdPayActivity activity);
}
