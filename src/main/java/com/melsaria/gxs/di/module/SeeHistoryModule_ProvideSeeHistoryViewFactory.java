/*
 * Dagger factory for the SeeHistory View binding that reads the view stored in SeeHistoryModule on
 * each get() and fails at once if it is null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SeeHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class SeeHistoryModule_ProvideSeeHistoryViewFactory implements Factory<SeeHistoryContract.View> {
  private final SeeHistoryModule module;

  public SeeHistoryModule_ProvideSeeHistoryViewFactory(SeeHistoryModule module) {
    this.module = module;
  }

  @Override
  public SeeHistoryContract.View get() {
    // The module accepts a null view at construction without complaint, so the
    // NullPointerException appears here, on the first request for the view.
    return Preconditions.checkNotNull(module.provideSeeHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeeHistoryModule_ProvideSeeHistoryViewFactory create(SeeHistoryModule module) {
    return new SeeHistoryModule_ProvideSeeHistoryViewFactory(module);
  }

  /** Proxies {@link SeeHistoryModule#provideSeeHistoryView()}. */
  public static SeeHistoryContract.View proxyProvideSeeHistoryView(SeeHistoryModule instance) {
    // Lets generated code fetch the view from a given module instance without a factory object,
    // with the same null check.
    return Preconditions.checkNotNull(instance.provideSeeHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
