/*
 * Adapts GoodListModule.provideGoodListModel to a Factory for GoodListContract.Model, drawing its
 * argument from modelProvider.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.melsaria.gxs.mvp.model.data.GoodListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class GoodListModule_ProvideGoodListModelFactory
    implements Factory<GoodListContract.Model> {
  private final GoodListModule module;

  /**
   * Asked on every get(). Whether it returns a new or a cached GoodListModel depends on the
   * provider given to create().
   */
  private final Provider<GoodListModel> modelProvider;

  public GoodListModule_ProvideGoodListModelFactory(
      GoodListModule module, Provider<GoodListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The model comes from the provider and passes through the module. A null result throws
   * NullPointerException with the message.
   */
  @Override
  public GoodListContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideGoodListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. A null argument only shows up when get() runs.
   */
  public static GoodListModule_ProvideGoodListModelFactory create(
      GoodListModule module, Provider<GoodListModel> modelProvider) {
    return new GoodListModule_ProvideGoodListModelFactory(module, modelProvider);
  }

  /** Proxies {@link GoodListModule#provideGoodListModel(GoodListModel)}. */
  public static GoodListContract.Model proxyProvideGoodListModel(
      GoodListModule instance, GoodListModel model) {
    // Static check for callers holding both the module and the model, without going through a
    // provider.
    return Preconditions.checkNotNull(
        instance.provideGoodListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
