/*
 * Dagger factory for the AfterSaleContract.Model binding. get() pulls an AfterSaleModel from its
 * provider and passes it through AfterSaleModule.provideMineModel. create builds a factory for
 * component wiring. The static proxy makes the same call with a model the caller already holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.melsaria.gxs.mvp.model.data.AfterSaleModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AfterSaleModule_ProvideMineModelFactory
    implements Factory<AfterSaleContract.Model> {
  private final AfterSaleModule module;

  private final Provider<AfterSaleModel> modelProvider;

  public AfterSaleModule_ProvideMineModelFactory(
      AfterSaleModule module, Provider<AfterSaleModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AfterSaleContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideMineModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AfterSaleModule_ProvideMineModelFactory create(
      AfterSaleModule module, Provider<AfterSaleModel> modelProvider) {
    return new AfterSaleModule_ProvideMineModelFactory(module, modelProvider);
  }

  /** Proxies {@link AfterSaleModule#provideMineModel(AfterSaleModel)}. */
  public static AfterSaleContract.Model proxyProvideMineModel(
      AfterSaleModule instance, AfterSaleModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
