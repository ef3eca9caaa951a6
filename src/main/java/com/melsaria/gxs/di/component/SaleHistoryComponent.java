/*
 * Dagger component under ActivityScope that injects SaleHistoryActivity, drawing on
 * SaleHistoryModule and AppComponent's exposed bindings.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.SaleHistoryModule;
import com.melsaria.gxs.mvp.ui.user.SaleHistoryActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SaleHistoryModule.class)
public interface SaleHistoryComponent {
    void inject (SaleHistoryActivity activity);
}
