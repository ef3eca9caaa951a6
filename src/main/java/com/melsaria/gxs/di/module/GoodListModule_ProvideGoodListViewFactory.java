/*
 * Wraps GoodListModule.provideGoodListView() as a Factory for GoodListContract.View, with a null
 * check and no caching.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class GoodListModule_ProvideGoodListViewFactory implements Factory<GoodListContract.View> {
  private final GoodListModule module;

  /**
   * No null check on the module, so a null one fails on the first get().
   */
  public GoodListModule_ProvideGoodListViewFactory(GoodListModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message if the module's view is null, so consumers never
   * see null.
   */
  @Override
  public GoodListContract.View get() {
    return Preconditions.checkNotNull(module.provideGoodListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodListModule_ProvideGoodListViewFactory create(GoodListModule module) {
    return new GoodListModule_ProvideGoodListViewFactory(module);
  }

  /** Proxies {@link GoodListModule#provideGoodListView()}. */
  public static GoodListContract.View proxyProvideGoodListView(GoodListModule instance) {
    // Applies the same check to a given module without a factory instance.
    return Preconditions.checkNotNull(instance.provideGoodListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
