/*
 * Dagger factory for MineRiceContract.Model: on each get() it takes a MineRiceModel from
 * modelProvider, runs it through MineRiceModule.provideMineRiceModel and null-checks the result;
 * the static proxy does the same for a model already obtained.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.melsaria.gxs.mvp.model.data.MineRiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class MineRiceModule_ProvideMineRiceModelFactory
    implements Factory<MineRiceContract.Model> {
  private final MineRiceModule module;

  /**
   * Queried once per get(); this factory caches nothing, so instance sharing is the provider's
   * concern.
   */
  private final Provider<MineRiceModel> modelProvider;

  public MineRiceModule_ProvideMineRiceModelFactory(
      MineRiceModule module, Provider<MineRiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineRiceContract.Model get() {
    // As provideMineRiceModel returns its argument unchanged, a null model from the provider ends
    // in a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideMineRiceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineRiceModule_ProvideMineRiceModelFactory create(
      MineRiceModule module, Provider<MineRiceModel> modelProvider) {
    return new MineRiceModule_ProvideMineRiceModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineRiceModule#provideMineRiceModel(MineRiceModel)}. */
  public static MineRiceContract.Model proxyProvideMineRiceModel(
      MineRiceModule instance, MineRiceModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineRiceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
