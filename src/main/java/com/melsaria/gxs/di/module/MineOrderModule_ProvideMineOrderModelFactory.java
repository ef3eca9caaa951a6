/*
 * Creates MineOrderContract.Model for Dagger: get() asks modelProvider for a MineOrderModel,
 * passes it to MineOrderModule.provideMineOrderModel and null-checks the return value;
 * proxyProvideMineOrderModel performs the same module call and check on a model passed in.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.data.MineOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class MineOrderModule_ProvideMineOrderModelFactory
    implements Factory<MineOrderContract.Model> {
  private final MineOrderModule module;

  /**
   * Used on each get(); no instance is kept here, so reuse across calls is decided by the
   * provider.
   */
  private final Provider<MineOrderModel> modelProvider;

  public MineOrderModule_ProvideMineOrderModelFactory(
      MineOrderModule module, Provider<MineOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineOrderContract.Model get() {
    // Because provideMineOrderModel returns its argument, a null from the provider is caught by
    // checkNotNull and thrown as NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMineOrderModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineOrderModule_ProvideMineOrderModelFactory create(
      MineOrderModule module, Provider<MineOrderModel> modelProvider) {
    return new MineOrderModule_ProvideMineOrderModelFactory(module, modelProvider);
  }

  /** Proxies {@link MineOrderModule#provideMineOrderModel(MineOrderModel)}. */
  public static MineOrderContract.Model proxyProvideMineOrderModel(
      MineOrderModule instance, MineOrderModel model) {
    return Preconditions.checkNotNull(
        instance.provideMineOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
