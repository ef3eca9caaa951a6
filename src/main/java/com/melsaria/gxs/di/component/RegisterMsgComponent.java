/*
 * Dagger component that injects ActivityRegisterMsg from RegisterMsgModule and AppComponent. Its
 * generated builder must be given an AppComponent before build.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.RegisterMsgModule;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = RegisterMsgModule.class)
public interface RegisterMsgComponent {
    void inject(ActivityRegisterMsg activity);

}
