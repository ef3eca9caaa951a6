/*
 * Makes MineInviterContract.Model for Dagger: get() takes a MineInviterModel from modelProvider,
 * sends it through MineInviterModule.provideMineInviterModel and null-checks the result;
 * proxyProvideMineInviterModel does the same check on a model supplied directly.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.melsaria.gxs.mvp.model.data.MineInviterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class MineInviterModule_ProvideMineInviterModelFactory
    implements Factory<MineInviterContract.Model> {
  private final MineInviterModule module;

  /**
   * Read on every get(); any reuse of one model across calls comes from the provider, not this
   * factory.
   */
  private final Provider<MineInviterModel> modelProvider;

  public MineInviterModule_ProvideMineInviterModelFactory(
      MineInviterModule module, Provider<MineInviterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineInviterContract.Model get() {
    // provideMineInviterModel hands back its argument, so a null from the provider becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideMineInviterModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; returns a new factory each time.
   */
  public static MineInviterModule_ProvideMineInviterModelFactory create(
      MineInviterModule module, Provider<MineInviterModel> modelProvider) {
    return new MineInviterModule_ProvideMineInviterModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineInviterModule#provideMineInviterModel(MineInviterModel)}. */
  public static MineInviterContract.Model proxyProvideMineInviterModel(
      MineInviterModule instance, MineInviterModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineInviterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
