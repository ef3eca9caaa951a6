/*
 * Dagger component under FragmentScope that combines the bindings AppComponent exposes with
 * ApplySaleModule to fill ApplySaleActivity's @Inject members when inject is called.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.ApplySaleModule;
import com.melsaria.gxs.mvp.ui.order.ApplySaleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = ApplySaleModule.class)
public interface ApplySaleComponent {
    void inject(ApplySaleActivity activity);
}
