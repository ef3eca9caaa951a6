/*
 * Dagger factory for the CollectionsContract.Model binding. get() pulls a CollectionsModel from
 * its provider and passes it through CollectionsModule.provideMineModel. create builds a factory
 * for component wiring. The static proxy makes the same call with a model the caller already
 * holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.melsaria.gxs.mvp.model.data.CollectionsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CollectionsModule_ProvideMineModelFactory
    implements Factory<CollectionsContract.Model> {
  private final CollectionsModule module;

  private final Provider<CollectionsModel> modelProvider;

  public CollectionsModule_ProvideMineModelFactory(
      CollectionsModule module, Provider<CollectionsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CollectionsContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideMineModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CollectionsModule_ProvideMineModelFactory create(
      CollectionsModule module, Provider<CollectionsModel> modelProvider) {
    return new CollectionsModule_ProvideMineModelFactory(module, modelProvider);
  }

  /** Proxies {@link CollectionsModule#provideMineModel(CollectionsModel)}. */
  public static CollectionsContract.Model proxyProvideMineModel(
      CollectionsModule instance, CollectionsModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
