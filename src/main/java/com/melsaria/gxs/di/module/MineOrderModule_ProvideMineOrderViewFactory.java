/*
 * Hands the MineOrderContract.View kept by a MineOrderModule to the graph; get() and
 * proxyProvideMineOrderView both go through provideMineOrderView() and reject null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class MineOrderModule_ProvideMineOrderViewFactory implements Factory<MineOrderContract.View> {
  /**
   * Stored by reference; the view is fetched through it on each call rather than held here.
   */
  private final MineOrderModule module;

  public MineOrderModule_ProvideMineOrderViewFactory(MineOrderModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException if the MineOrderModule was built with a null view.
   */
  @Override
  public MineOrderContract.View get() {
    return Preconditions.checkNotNull(module.provideMineOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineOrderModule_ProvideMineOrderViewFactory create(MineOrderModule module) {
    return new MineOrderModule_ProvideMineOrderViewFactory(module);
  }

  /** Proxies {@link MineOrderModule#provideMineOrderView()}. */
  public static MineOrderContract.View proxyProvideMineOrderView(MineOrderModule instance) {
    return Preconditions.checkNotNull(instance.provideMineOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
