/*
 * Produces MineTraceContact.Model for Dagger: get() obtains a MineTraceModel from modelProvider,
 * passes it through MineTraceModule.provideMineTraceModel and null-checks the result, while
 * proxyProvideMineTraceModel runs that call and check on a model given directly.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.melsaria.gxs.mvp.model.data.MineTraceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class MineTraceModule_ProvideMineTraceModelFactory
    implements Factory<MineTraceContact.Model> {
  private final MineTraceModule module;

  /**
   * Called on every get(); the factory holds no model, so reuse across calls is set by the
   * provider.
   */
  private final Provider<MineTraceModel> modelProvider;

  public MineTraceModule_ProvideMineTraceModelFactory(
      MineTraceModule module, Provider<MineTraceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineTraceContact.Model get() {
    // provideMineTraceModel returns its argument, so a null from the provider is rejected here
    // with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMineTraceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; a new factory per call.
   */
  public static MineTraceModule_ProvideMineTraceModelFactory create(
      MineTraceModule module, Provider<MineTraceModel> modelProvider) {
    return new MineTraceModule_ProvideMineTraceModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineTraceModule#provideMineTraceModel(MineTraceModel)}. */
  public static MineTraceContact.Model proxyProvideMineTraceModel(
      MineTraceModule instance, MineTraceModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineTraceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
