/*
 * Dagger component that injects BaseLoginFragment from LoginModule and AppComponent. Passing a
 * subclass fills only the @Inject members declared on BaseLoginFragment and its superclasses.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.LoginModule;
import com.melsaria.gxs.mvp.ui.register.fragment.BaseLoginFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

/**
 * 登录界面
 */

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoginModule.class)
public interface LoginComponent {
    void inject(BaseLoginFragment fragment);

}
