/*
 * Dagger component under FragmentScope that injects MineAccumulateIncomeFragment with bindings
 * from MineAccumulateIncomeModule and from AppComponent. Its generated builder must receive an
 * AppComponent before build.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.MineAccumulateIncomeModule;
import com.melsaria.gxs.mvp.ui.user.fragment.MineAccumulateIncomeFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = MineAccumulateIncomeModule.class)
public interface MineAccumulateIncomeComponent {
    void inject(MineAccumulateIncomeFragment fragment);
}
