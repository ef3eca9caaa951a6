/*
 * Turns GoodDetailModule.provideGoodDetailModel into a Factory for GoodDetailContract.Model by
 * taking its input from modelProvider.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.melsaria.gxs.mvp.model.data.GoodDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class GoodDetailModule_ProvideGoodDetailModelFactory
    implements Factory<GoodDetailContract.Model> {
  private final GoodDetailModule module;

  /**
   * Called on every get(). Whether the GoodDetailModel returned is shared or new depends on the
   * provider handed to create().
   */
  private final Provider<GoodDetailModel> modelProvider;

  public GoodDetailModule_ProvideGoodDetailModelFactory(
      GoodDetailModule module, Provider<GoodDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Fetches the model, runs it through the module, and throws NullPointerException with the
   * message if the result is null.
   */
  @Override
  public GoodDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideGoodDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain alias for the constructor. The module and provider are not null-checked until get() uses
   * them.
   */
  public static GoodDetailModule_ProvideGoodDetailModelFactory create(
      GoodDetailModule module, Provider<GoodDetailModel> modelProvider) {
    return new GoodDetailModule_ProvideGoodDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link GoodDetailModule#provideGoodDetailModel(GoodDetailModel)}. */
  public static GoodDetailContract.Model proxyProvideGoodDetailModel(
      GoodDetailModule instance, GoodDetailModel model) {
    // Applies the same null check when the caller already has a module and a model, bypassing any
    // provider.
    return Preconditions.checkNotNull(
        instance.provideGoodDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
