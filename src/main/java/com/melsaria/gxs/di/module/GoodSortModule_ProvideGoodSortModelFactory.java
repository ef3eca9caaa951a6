/*
 * Builds GoodSortContract.Model for Dagger: get() takes a GoodSortModel from modelProvider, runs
 * it through the module's provideGoodSortModel and null-checks the result; the static proxy does
 * the same for a model already in hand.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.melsaria.gxs.mvp.model.data.GoodSortModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class GoodSortModule_ProvideGoodSortModelFactory
    implements Factory<GoodSortContract.Model> {
  private final GoodSortModule module;

  /**
   * Queried once per get(); whether each call yields a new model depends on the provider's own
   * scoping.
   */
  private final Provider<GoodSortModel> modelProvider;

  public GoodSortModule_ProvideGoodSortModelFactory(
      GoodSortModule module, Provider<GoodSortModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * provideGoodSortModel returns its argument unchanged, so a null from modelProvider surfaces
   * here as a NullPointerException with the message below.
   */
  @Override
  public GoodSortContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideGoodSortModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodSortModule_ProvideGoodSortModelFactory create(
      GoodSortModule module, Provider<GoodSortModel> modelProvider) {
    return new GoodSortModule_ProvideGoodSortModelFactory(module, modelProvider);
  }

  /** Proxies {@link GoodSortModule#provideGoodSortModel(GoodSortModel)}. */
  public static GoodSortContract.Model proxyProvideGoodSortModel(
      GoodSortModule instance, GoodSortModel model) {
    return Preconditions.checkNotNull(
        instance.provideGoodSortModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
