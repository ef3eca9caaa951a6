/*
 * Adapts SaleHistoryModule's model method to Dagger's Factory interface. Each get() pulls a
 * SaleHistoryModel from the stored provider, passes it to the module and rejects a null result.
 * The static create builds a factory from the same two objects. The static proxy makes that call
 * for a caller that already holds a module and a model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.melsaria.gxs.mvp.model.data.SaleHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class SaleHistoryModule_ProvideSaleHistoryModelFactory
    implements Factory<SaleHistoryContract.Model> {
  private final SaleHistoryModule module;

  private final Provider<SaleHistoryModel> modelProvider;

  public SaleHistoryModule_ProvideSaleHistoryModelFactory(
      SaleHistoryModule module, Provider<SaleHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SaleHistoryContract.Model get() {
    // modelProvider.get() runs on every call, so whether each result is a new model depends on
    // that provider. Preconditions.checkNotNull throws a NullPointerException with this message if
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideSaleHistoryModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SaleHistoryModule_ProvideSaleHistoryModelFactory create(
      SaleHistoryModule module, Provider<SaleHistoryModel> modelProvider) {
    return new SaleHistoryModule_ProvideSaleHistoryModelFactory(module, modelProvider);
  }

  /** Proxies {@link SaleHistoryModule#provideSaleHistoryModel(SaleHistoryModel)}. */
  public static SaleHistoryContract.Model proxyProvideSaleHistoryModel(
      SaleHistoryModule instance, SaleHistoryModel model) {
    return Preconditions.checkNotNull(
        instance.provideSaleHistoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
