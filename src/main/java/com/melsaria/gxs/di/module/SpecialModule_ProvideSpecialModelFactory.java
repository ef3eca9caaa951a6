/*
 * Dagger factory for the Special Model binding. get() takes a SpecialModel from modelProvider,
 * passes it through SpecialModule.provideSpecialModel and throws on a null result.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.melsaria.gxs.mvp.model.data.SpecialModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class SpecialModule_ProvideSpecialModelFactory
    implements Factory<SpecialContract.Model> {
  private final SpecialModule module;

  private final Provider<SpecialModel> modelProvider;

  public SpecialModule_ProvideSpecialModelFactory(
      SpecialModule module, Provider<SpecialModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecialContract.Model get() {
    // provideSpecialModel returns its argument, so the NullPointerException with this message can
    // only arise from modelProvider yielding null.
    return Preconditions.checkNotNull(
        module.provideSpecialModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the module and provider without calling them; nothing is built until get().
   */
  public static SpecialModule_ProvideSpecialModelFactory create(
      SpecialModule module, Provider<SpecialModel> modelProvider) {
    return new SpecialModule_ProvideSpecialModelFactory(module, modelProvider);
  }

  /** Proxies {@link SpecialModule#provideSpecialModel(SpecialModel)}. */
  public static SpecialContract.Model proxyProvideSpecialModel(
      SpecialModule instance, SpecialModel model) {
    // Applies the module method and null check to a model the caller passes in directly.
    return Preconditions.checkNotNull(
        instance.provideSpecialModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
