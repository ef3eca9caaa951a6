/*
 * Dagger factory for the AreaSelectContract.Model binding. get() pulls an AreaSelectModel from its
 * provider and passes it through AreaSelectModule.provideMineModel. create builds a factory for
 * component wiring. The static proxy makes the same call with a model the caller already holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.melsaria.gxs.mvp.model.data.AreaSelectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AreaSelectModule_ProvideMineModelFactory
    implements Factory<AreaSelectContract.Model> {
  private final AreaSelectModule module;

  private final Provider<AreaSelectModel> modelProvider;

  public AreaSelectModule_ProvideMineModelFactory(
      AreaSelectModule module, Provider<AreaSelectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AreaSelectContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideMineModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AreaSelectModule_ProvideMineModelFactory create(
      AreaSelectModule module, Provider<AreaSelectModel> modelProvider) {
    return new AreaSelectModule_ProvideMineModelFactory(module, modelProvider);
  }

  /** Proxies {@link AreaSelectModule#provideMineModel(AreaSelectModel)}. */
  public static AreaSelectContract.Model proxyProvideMineModel(
      AreaSelectModule instance, AreaSelectModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
