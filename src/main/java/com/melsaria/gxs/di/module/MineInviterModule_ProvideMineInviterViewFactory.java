/*
 * Feeds the view stored in a MineInviterModule to the graph through provideMineInviterView(), with
 * get() and the static proxy both throwing NullPointerException on null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineInviterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class MineInviterModule_ProvideMineInviterViewFactory implements Factory<MineInviterContract.View> {
  /**
   * The only state; get() reads the view through it each time.
   */
  private final MineInviterModule module;

  public MineInviterModule_ProvideMineInviterViewFactory(MineInviterModule module) {
    this.module = module;
  }

  /**
   * Fails only if the module was given a null view, as provideMineInviterView returns that field.
   */
  @Override
  public MineInviterContract.View get() {
    return Preconditions.checkNotNull(module.provideMineInviterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineInviterModule_ProvideMineInviterViewFactory create(MineInviterModule module) {
    return new MineInviterModule_ProvideMineInviterViewFactory(module);
  }

  /** Proxies {@link MineInviterModule#provideMineInviterView()}. */
  public static MineInviterContract.View proxyProvideMineInviterView(MineInviterModule instance) {
    return Preconditions.checkNotNull(instance.provideMineInviterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
