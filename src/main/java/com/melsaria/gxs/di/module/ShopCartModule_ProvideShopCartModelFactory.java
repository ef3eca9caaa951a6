/*
 * Dagger factory for the ShopCart Model binding. get() pulls a ShopCartModel from modelProvider,
 * routes it through ShopCartModule.provideShopCartModel and throws if the result is null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.melsaria.gxs.mvp.model.data.ShopCartModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class ShopCartModule_ProvideShopCartModelFactory
    implements Factory<ShopCartContract.Model> {
  private final ShopCartModule module;

  private final Provider<ShopCartModel> modelProvider;

  public ShopCartModule_ProvideShopCartModelFactory(
      ShopCartModule module, Provider<ShopCartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShopCartContract.Model get() {
    // provideShopCartModel hands back its argument, so checkNotNull throws NullPointerException
    // with this message only when modelProvider yields null.
    return Preconditions.checkNotNull(
        module.provideShopCartModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the module and provider; the model is requested lazily in get().
   */
  public static ShopCartModule_ProvideShopCartModelFactory create(
      ShopCartModule module, Provider<ShopCartModel> modelProvider) {
    return new ShopCartModule_ProvideShopCartModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShopCartModule#provideShopCartModel(ShopCartModel)}. */
  public static ShopCartContract.Model proxyProvideShopCartModel(
      ShopCartModule instance, ShopCartModel model) {
    // Same null check as get(), for a model supplied by the caller instead of a provider.
    return Preconditions.checkNotNull(
        instance.provideShopCartModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
