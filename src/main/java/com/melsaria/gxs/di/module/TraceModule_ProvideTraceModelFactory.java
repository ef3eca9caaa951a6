/*
 * Dagger factory for the Trace Model binding. get() asks modelProvider for a TraceModel, routes it
 * through TraceModule.provideTraceModel and refuses a null result.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.TraceContract;
import com.melsaria.gxs.mvp.model.data.TraceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class TraceModule_ProvideTraceModelFactory
    implements Factory<TraceContract.Model> {
  private final TraceModule module;

  private final Provider<TraceModel> modelProvider;

  public TraceModule_ProvideTraceModelFactory(
      TraceModule module, Provider<TraceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TraceContract.Model get() {
    // TraceModule returns the model it is given, so checkNotNull fails with NullPointerException
    // only when modelProvider yields null.
    return Preconditions.checkNotNull(
        module.provideTraceModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Captures the arguments only; the model is requested lazily in get().
   */
  public static TraceModule_ProvideTraceModelFactory create(
      TraceModule module, Provider<TraceModel> modelProvider) {
    return new TraceModule_ProvideTraceModelFactory(module, modelProvider);
  }

  /** Proxies {@link TraceModule#provideTraceModel(TraceModel)}. */
  public static TraceContract.Model proxyProvideTraceModel(
      TraceModule instance, TraceModel model) {
    // Same as get(), but for a model the caller already holds, with no provider involved.
    return Preconditions.checkNotNull(
        instance.provideTraceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
