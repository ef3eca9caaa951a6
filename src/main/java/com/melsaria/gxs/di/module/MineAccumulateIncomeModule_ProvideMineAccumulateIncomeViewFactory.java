/*
 * Passes the MineAccumulateIncomeContract.View held by a MineAccumulateIncomeModule into the
 * graph; get() and the static proxy each call provideMineAccumulateIncomeView() and refuse a null
 * result.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class MineAccumulateIncomeModule_ProvideMineAccumulateIncomeViewFactory implements Factory<MineAccumulateIncomeContract.View> {
  /**
   * Kept by reference; the view is looked up through it on each get() rather than copied at
   * construction.
   */
  private final MineAccumulateIncomeModule module;

  public MineAccumulateIncomeModule_ProvideMineAccumulateIncomeViewFactory(MineAccumulateIncomeModule module) {
    this.module = module;
  }

  /**
   * A module constructed with a null view makes this throw NullPointerException with the message
   * below.
   */
  @Override
  public MineAccumulateIncomeContract.View get() {
    return Preconditions.checkNotNull(module.provideMineAccumulateIncomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; each call makes a new factory.
   */
  public static MineAccumulateIncomeModule_ProvideMineAccumulateIncomeViewFactory create(MineAccumulateIncomeModule module) {
    return new MineAccumulateIncomeModule_ProvideMineAccumulateIncomeViewFactory(module);
  }

  /** Proxies {@link MineAccumulateIncomeModule#provideMineAccumulateIncomeView()}. */
  public static MineAccumulateIncomeContract.View proxyProvideMineAccumulateIncomeView(MineAccumulateIncomeModule instance) {
    return Preconditions.checkNotNull(instance.provideMineAccumulateIncomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
