/*
 * Supplies the GoodSortContract.View held by a GoodSortModule; get() and proxyProvideGoodSortView
 * both read it through provideGoodSortView() and refuse null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodSortContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class GoodSortModule_ProvideGoodSortViewFactory implements Factory<GoodSortContract.View> {
  /**
   * Held by reference, so the view returned is whatever the module was constructed with.
   */
  private final GoodSortModule module;

  public GoodSortModule_ProvideGoodSortViewFactory(GoodSortModule module) {
    this.module = module;
  }

  /**
   * If the module was built with a null view, this throws NullPointerException rather than
   * returning null.
   */
  @Override
  public GoodSortContract.View get() {
    return Preconditions.checkNotNull(module.provideGoodSortView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodSortModule_ProvideGoodSortViewFactory create(GoodSortModule module) {
    return new GoodSortModule_ProvideGoodSortViewFactory(module);
  }

  /** Proxies {@link GoodSortModule#provideGoodSortView()}. */
  public static GoodSortContract.View proxyProvideGoodSortView(GoodSortModule instance) {
    return Preconditions.checkNotNull(instance.provideGoodSortView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
