/*
 * Dagger factory for ApplySaleContract.View that returns the View stored in an ApplySaleModule.
 * create and the static proxy offer the same lookup with and without a factory instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ApplySaleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplySaleModule_ProvideMineViewFactory implements Factory<ApplySaleContract.View> {
  private final ApplySaleModule module;

  public ApplySaleModule_ProvideMineViewFactory(ApplySaleModule module) {
    this.module = module;
  }

  @Override
  public ApplySaleContract.View get() {
    // If the module was built with a null View, this throws NullPointerException here rather than
    // handing null on.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplySaleModule_ProvideMineViewFactory create(ApplySaleModule module) {
    return new ApplySaleModule_ProvideMineViewFactory(module);
  }

  /** Proxies {@link ApplySaleModule#provideMineView()}. */
  public static ApplySaleContract.View proxyProvideMineView(ApplySaleModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
