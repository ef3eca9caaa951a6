/*
 * Dagger factory for the Special View binding that reads the view stored in SpecialModule on each
 * get() and fails on null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SpecialContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class SpecialModule_ProvideSpecialViewFactory implements Factory<SpecialContract.View> {
  private final SpecialModule module;

  public SpecialModule_ProvideSpecialViewFactory(SpecialModule module) {
    this.module = module;
  }

  @Override
  public SpecialContract.View get() {
    // The module accepts a null view at construction, so the NullPointerException is raised here
    // on the first request instead.
    return Preconditions.checkNotNull(module.provideSpecialView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SpecialModule_ProvideSpecialViewFactory create(SpecialModule module) {
    return new SpecialModule_ProvideSpecialViewFactory(module);
  }

  /** Proxies {@link SpecialModule#provideSpecialView()}. */
  public static SpecialContract.View proxyProvideSpecialView(SpecialModule instance) {
    // Static variant of get() that takes the module instance, keeping the same check.
    return Preconditions.checkNotNull(instance.provideSpecialView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
