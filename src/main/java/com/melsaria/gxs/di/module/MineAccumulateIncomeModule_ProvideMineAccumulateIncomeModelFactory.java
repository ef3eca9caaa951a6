/*
 * Supplies MineAccumulateIncomeContract.Model to the Dagger graph: get() fetches a
 * MineAccumulateIncomeModel from modelProvider, passes it to the module's
 * provideMineAccumulateIncomeModel and null-checks what comes back, while the static proxy runs
 * the same module call and check on a model the caller passes in.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.melsaria.gxs.mvp.model.data.MineAccumulateIncomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class MineAccumulateIncomeModule_ProvideMineAccumulateIncomeModelFactory
    implements Factory<MineAccumulateIncomeContract.Model> {
  /**
   * Must be non-null, or every get() throws.
   */
  private final MineAccumulateIncomeModule module;

  /**
   * Consulted once per get() call; this factory does no caching, so whether models are shared is
   * up to the provider.
   */
  private final Provider<MineAccumulateIncomeModel> modelProvider;

  public MineAccumulateIncomeModule_ProvideMineAccumulateIncomeModelFactory(
      MineAccumulateIncomeModule module, Provider<MineAccumulateIncomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The module returns its argument as is, so a null model from the provider fails here with
   * NullPointerException.
   */
  @Override
  public MineAccumulateIncomeContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMineAccumulateIncomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineAccumulateIncomeModule_ProvideMineAccumulateIncomeModelFactory create(
      MineAccumulateIncomeModule module, Provider<MineAccumulateIncomeModel> modelProvider) {
    return new MineAccumulateIncomeModule_ProvideMineAccumulateIncomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineAccumulateIncomeModule#provideMineAccumulateIncomeModel(MineAccumulateIncomeModel)}. */
  public static MineAccumulateIncomeContract.Model proxyProvideMineAccumulateIncomeModel(
      MineAccumulateIncomeModule instance, MineAccumulateIncomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineAccumulateIncomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
