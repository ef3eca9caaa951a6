/*
 * Adapts SalerroomModule's view method to Dagger's Factory interface, with a static create and a
 * static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SalerromContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class SalerroomModule_ProvideSalerroomViewFactory implements Factory<SalerromContract.View> {
  private final SalerroomModule module;

  public SalerroomModule_ProvideSalerroomViewFactory(SalerroomModule module) {
    this.module = module;
  }

  @Override
  public SalerromContract.View get() {
    // The view comes only from the module's constructor, so a null passed there fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSalerroomView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SalerroomModule_ProvideSalerroomViewFactory create(SalerroomModule module) {
    return new SalerroomModule_ProvideSalerroomViewFactory(module);
  }

  /** Proxies {@link SalerroomModule#provideSalerroomView()}. */
  public static SalerromContract.View proxyProvideSalerroomView(SalerroomModule instance) {
    // Same null check as get(), on the module instance the caller supplies.
    return Preconditions.checkNotNull(instance.provideSalerroomView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
