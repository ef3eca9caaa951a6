/*
 * Adapts SalerroomModule's model method to Dagger's Factory interface. Each get() pulls a
 * SalerromModel from the stored provider, passes it to the module and rejects a null result. The
 * static create builds a factory from the same two objects. The static proxy makes the call for a
 * caller that holds both.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.melsaria.gxs.mvp.model.data.SalerromModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class SalerroomModule_ProvideSalerroomModelFactory
    implements Factory<SalerromContract.Model> {
  private final SalerroomModule module;

  private final Provider<SalerromModel> modelProvider;

  public SalerroomModule_ProvideSalerroomModelFactory(
      SalerroomModule module, Provider<SalerromModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SalerromContract.Model get() {
    // The provider is asked again on every call, so whether each result is a new model depends on
    // it. A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSalerroomModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SalerroomModule_ProvideSalerroomModelFactory create(
      SalerroomModule module, Provider<SalerromModel> modelProvider) {
    return new SalerroomModule_ProvideSalerroomModelFactory(module, modelProvider);
  }

  /** Proxies {@link SalerroomModule#provideSalerroomModel(SalerromModel)}. */
  public static SalerromContract.Model proxyProvideSalerroomModel(
      SalerroomModule instance, SalerromModel model) {
    return Preconditions.checkNotNull(
        instance.provideSalerroomModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
