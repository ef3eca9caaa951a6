/*
 * Turns GoodShareModule.provideGoodShareModel into a Factory for GoodShareContract.Model,
 * supplying the model from modelProvider.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodShareContract;
import com.melsaria.gxs.mvp.model.data.GoodShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class GoodShareModule_ProvideGoodShareModelFactory
    implements Factory<GoodShareContract.Model> {
  private final GoodShareModule module;

  /**
   * Read on every get(). Whether each GoodShareModel is new or reused depends on the provider
   * passed to create().
   */
  private final Provider<GoodShareModel> modelProvider;

  public GoodShareModule_ProvideGoodShareModelFactory(
      GoodShareModule module, Provider<GoodShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Gets the model first and then calls the module. A null result throws NullPointerException with
   * the fixed message instead of being handed on.
   */
  @Override
  public GoodShareContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideGoodShareModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Its arguments are not null-checked, so bad values fail only in get().
   */
  public static GoodShareModule_ProvideGoodShareModelFactory create(
      GoodShareModule module, Provider<GoodShareModel> modelProvider) {
    return new GoodShareModule_ProvideGoodShareModelFactory(module, modelProvider);
  }

  /** Proxies {@link GoodShareModule#provideGoodShareModel(GoodShareModel)}. */
  public static GoodShareContract.Model proxyProvideGoodShareModel(
      GoodShareModule instance, GoodShareModel model) {
    // Runs the same checked call for a caller that already holds the model, skipping any provider.
    return Preconditions.checkNotNull(
        instance.provideGoodShareModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
