/*
 * Dagger factory for AfterSaleContract.View that returns the View stored in an AfterSaleModule.
 * create and the static proxy offer the same lookup with and without a factory instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AfterSaleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AfterSaleModule_ProvideMineViewFactory implements Factory<AfterSaleContract.View> {
  private final AfterSaleModule module;

  public AfterSaleModule_ProvideMineViewFactory(AfterSaleModule module) {
    this.module = module;
  }

  @Override
  public AfterSaleContract.View get() {
    // If the module was built with a null View, this throws NullPointerException here rather than
    // handing null on.
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AfterSaleModule_ProvideMineViewFactory create(AfterSaleModule module) {
    return new AfterSaleModule_ProvideMineViewFactory(module);
  }

  /** Proxies {@link AfterSaleModule#provideMineView()}. */
  public static AfterSaleContract.View proxyProvideMineView(AfterSaleModule instance) {
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
