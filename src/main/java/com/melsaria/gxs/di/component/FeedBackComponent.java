/*
 * Dagger component under FragmentScope that depends on AppComponent and FeedBackModule; it
 * declares no inject or provision method.
 */
package com.melsaria.gxs.di.component;

import com.melsaria.gxs.di.module.FeedBackModule;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class , modules = FeedBackModule.class)
public interface FeedBackComponent {
}
