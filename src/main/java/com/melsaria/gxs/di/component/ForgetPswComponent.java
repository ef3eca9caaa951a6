/*
 * Dagger component that injects ActivityForgetPsw from ForgetPswModule and AppComponent's
 * bindings. Its generated builder needs an AppComponent before build succeeds.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.ForgetPswModule;
import com.melsaria.gxs.mvp.ui.register.ActivityForgetPsw;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = ForgetPswModule.class)
public interface ForgetPswComponent {
    void inject(ActivityForgetPsw activity);
}
