/*
 * Dagger component under ActivityScope rather than FragmentScope that injects MineTraceActivity
 * from MineTraceModule and AppComponent's exposed bindings.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.MineTraceModule;
import com.melsaria.gxs.mvp.ui.user.MineTraceActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class , modules = MineTraceModule.class)
public interface MineTraceComponet {
    void inject(MineTraceActivity activity);
}
