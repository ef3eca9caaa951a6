/*
 * Dagger factory for HomeContract.Model: each get() obtains a HomeModel from modelProvider and
 * passes it through HomeModule.provideHomeModel, and proxyProvideHomeModel applies the same call
 * and null check to a model the caller supplies.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.HomeContract;
import com.melsaria.gxs.mvp.model.data.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class HomeModule_ProvideHomeModelFactory
    implements Factory<HomeContract.Model> {
  private final HomeModule module;

  /**
   * Called on every get(); this factory caches nothing, so sharing an instance is left to the
   * provider.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(
      HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // Since provideHomeModel passes its argument back, a null HomeModel from the provider ends
    // here as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideHomeModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link HomeModule#provideHomeModel(HomeModel)}. */
  public static HomeContract.Model proxyProvideHomeModel(
      HomeModule instance, HomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
