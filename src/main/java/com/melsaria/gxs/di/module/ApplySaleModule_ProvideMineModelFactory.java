/*
 * Dagger factory for the ApplySaleContract.Model binding. get() pulls an ApplySaleModel from its
 * provider and passes it through ApplySaleModule.provideMineModel. create builds a factory for
 * component wiring. The static proxy makes the same call with a model the caller already holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.melsaria.gxs.mvp.model.data.ApplySaleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplySaleModule_ProvideMineModelFactory
    implements Factory<ApplySaleContract.Model> {
  private final ApplySaleModule module;

  private final Provider<ApplySaleModel> modelProvider;

  public ApplySaleModule_ProvideMineModelFactory(
      ApplySaleModule module, Provider<ApplySaleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplySaleContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideMineModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplySaleModule_ProvideMineModelFactory create(
      ApplySaleModule module, Provider<ApplySaleModel> modelProvider) {
    return new ApplySaleModule_ProvideMineModelFactory(module, modelProvider);
  }

  /** Proxies {@link ApplySaleModule#provideMineModel(ApplySaleModel)}. */
  public static ApplySaleContract.Model proxyProvideMineModel(
      ApplySaleModule instance, ApplySaleModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
