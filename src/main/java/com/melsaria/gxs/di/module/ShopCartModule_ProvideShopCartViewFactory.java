/*
 * Dagger factory for the ShopCart View binding that returns the view held by ShopCartModule on
 * each get() and rejects null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ShopCartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class ShopCartModule_ProvideShopCartViewFactory implements Factory<ShopCartContract.View> {
  private final ShopCartModule module;

  public ShopCartModule_ProvideShopCartViewFactory(ShopCartModule module) {
    this.module = module;
  }

  @Override
  public ShopCartContract.View get() {
    // ShopCartModule does not check its view argument, so a null view fails here with
    // NullPointerException when first requested.
    return Preconditions.checkNotNull(module.provideShopCartView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopCartModule_ProvideShopCartViewFactory create(ShopCartModule module) {
    return new ShopCartModule_ProvideShopCartViewFactory(module);
  }

  /** Proxies {@link ShopCartModule#provideShopCartView()}. */
  public static ShopCartContract.View proxyProvideShopCartView(ShopCartModule instance) {
    // Static form of get() for a given module instance, with the same null check.
    return Preconditions.checkNotNull(instance.provideShopCartView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
