/*
 * Dagger component that supplies CollectionActivity's @Inject members from CollectionsModule and
 * AppComponent, with FragmentScope bindings created once per component instance.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.CollectionsModule;
import com.melsaria.gxs.mvp.ui.user.CollectionActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CollectionsModule.class)
public interface CollectionsComponent {
    void inject(CollectionActivity activity);
}
