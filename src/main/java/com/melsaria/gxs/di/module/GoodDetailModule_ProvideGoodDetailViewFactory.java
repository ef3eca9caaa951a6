/*
 * Wraps GoodDetailModule.provideGoodDetailView() as a Factory for GoodDetailContract.View. It adds
 * only a null check.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class GoodDetailModule_ProvideGoodDetailViewFactory implements Factory<GoodDetailContract.View> {
  private final GoodDetailModule module;

  /**
   * The module is kept as given without a null check, so a null module breaks on the first get().
   */
  public GoodDetailModule_ProvideGoodDetailViewFactory(GoodDetailModule module) {
    this.module = module;
  }

  /**
   * A null view from the module throws NullPointerException with the fixed message instead of
   * being returned.
   */
  @Override
  public GoodDetailContract.View get() {
    return Preconditions.checkNotNull(module.provideGoodDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodDetailModule_ProvideGoodDetailViewFactory create(GoodDetailModule module) {
    return new GoodDetailModule_ProvideGoodDetailViewFactory(module);
  }

  /** Proxies {@link GoodDetailModule#provideGoodDetailView()}. */
  public static GoodDetailContract.View proxyProvideGoodDetailView(GoodDetailModule instance) {
    // Static form of get() for a caller that already holds the module instance.
    return Preconditions.checkNotNull(instance.provideGoodDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
