/*
 * Adapts SaleHistoryModule's view method to Dagger's Factory interface, with a static create and a
 * static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.SaleHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class SaleHistoryModule_ProvideSaleHistoryViewFactory implements Factory<SaleHistoryContract.View> {
  private final SaleHistoryModule module;

  public SaleHistoryModule_ProvideSaleHistoryViewFactory(SaleHistoryModule module) {
    this.module = module;
  }

  @Override
  public SaleHistoryContract.View get() {
    // The module's view comes only from its constructor, so a null view passed there fails here
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideSaleHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SaleHistoryModule_ProvideSaleHistoryViewFactory create(SaleHistoryModule module) {
    return new SaleHistoryModule_ProvideSaleHistoryViewFactory(module);
  }

  /** Proxies {@link SaleHistoryModule#provideSaleHistoryView()}. */
  public static SaleHistoryContract.View proxyProvideSaleHistoryView(SaleHistoryModule instance) {
    // Same null check as get(), applied to whichever module instance the caller supplies.
    return Preconditions.checkNotNull(instance.provideSaleHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
