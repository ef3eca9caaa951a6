/*
 * Supplies the MineRiceContract.View held by a MineRiceModule; get() and the static proxy call
 * provideMineRiceView() and turn null into NullPointerException.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineRiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class MineRiceModule_ProvideMineRiceViewFactory implements Factory<MineRiceContract.View> {
  /**
   * Sole state; the view is read through this module on every get().
   */
  private final MineRiceModule module;

  public MineRiceModule_ProvideMineRiceViewFactory(MineRiceModule module) {
    this.module = module;
  }

  /**
   * A MineRiceModule constructed with a null view makes this throw instead of returning null.
   */
  @Override
  public MineRiceContract.View get() {
    return Preconditions.checkNotNull(module.provideMineRiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineRiceModule_ProvideMineRiceViewFactory create(MineRiceModule module) {
    return new MineRiceModule_ProvideMineRiceViewFactory(module);
  }

  /** Proxies {@link MineRiceModule#provideMineRiceView()}. */
  public static MineRiceContract.View proxyProvideMineRiceView(MineRiceModule instance) {
    return Preconditions.checkNotNull(instance.provideMineRiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
