/*
 * Dagger factory for AreaSelectContract.View that returns the View stored in an AreaSelectModule.
 * create and the static proxy offer the same lookup with and without a factory instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AreaSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaSelectModule_ProvideMineViewFactory implements Factory<AreaSelectContract.View> {
  private final AreaSelectModule module;

  public AreaSelectModule_ProvideMineViewFactory(AreaSelectModule module) {
    this.module = module;
  }

  @Override
  public AreaSelectContract.View get() {
    // If the module was built with a null View, this throws NullPointerException here rather than
    // handing null on.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaSelectModule_ProvideMineViewFactory create(AreaSelectModule module) {
    return new AreaSelectModule_ProvideMineViewFactory(module);
  }

  /** Proxies {@link AreaSelectModule#provideMineView()}. */
  public static AreaSelectContract.View proxyProvideMineView(AreaSelectModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
