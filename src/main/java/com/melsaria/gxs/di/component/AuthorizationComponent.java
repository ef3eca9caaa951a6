/*
 * Dagger component that injects ActivityAuthorization using AuthorizationModule and AppComponent's
 * exported dependencies. Each built instance keeps its own single copy of any FragmentScope
 * binding.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.AuthorizationModule;
import com.melsaria.gxs.mvp.ui.register.ActivityAuthorization;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = AuthorizationModule.class)
public interface AuthorizationComponent {
    void inject(ActivityAuthorization activity);
}
