/*
 * Dagger component under ActivityScope that fills SeeHistoryActivity's @Inject members from
 * SeeHistoryModule and AppComponent.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.SeeHistoryModule;
import com.melsaria.gxs.mvp.ui.user.SeeHistoryActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class , modules = SeeHistoryModule.class)
public interface SeeHistoryComponent {
    void inject (SeeHistoryActivity activity);
}
