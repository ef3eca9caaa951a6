/*
 * Dagger factory for the SeeHistory Model binding. get() takes a SeeHistoryModel from
 * modelProvider, passes it through SeeHistoryModule and rejects a null result, while the static
 * proxy does the same for a model the caller already has.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.melsaria.gxs.mvp.model.data.SeeHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class SeeHistoryModule_ProvideSeeHistoryModelFactory
    implements Factory<SeeHistoryContract.Model> {
  private final SeeHistoryModule module;

  private final Provider<SeeHistoryModel> modelProvider;

  public SeeHistoryModule_ProvideSeeHistoryModelFactory(
      SeeHistoryModule module, Provider<SeeHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SeeHistoryContract.Model get() {
    // The provider is asked before the module method runs, so whether each get() sees a fresh or
    // shared model is up to modelProvider. Because provideSeeHistoryModel returns its argument,
    // checkNotNull throws NullPointerException with this message only when the provider yields
    // null.
    return Preconditions.checkNotNull(
        module.provideSeeHistoryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing is built until get() is called.
   */
  public static SeeHistoryModule_ProvideSeeHistoryModelFactory create(
      SeeHistoryModule module, Provider<SeeHistoryModel> modelProvider) {
    return new SeeHistoryModule_ProvideSeeHistoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link SeeHistoryModule#provideSeeHistoryModel(SeeHistoryModel)}. */
  public static SeeHistoryContract.Model proxyProvideSeeHistoryModel(
      SeeHistoryModule instance, SeeHistoryModel model) {
    // Same null check as get(), applied to a model the caller supplies, so no provider is
    // consulted.
    return Preconditions.checkNotNull(
        instance.provideSeeHistoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
