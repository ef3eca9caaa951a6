/*
 * Adapts PaymentModule's view method to Dagger's Factory interface, with a static create and a
 * static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.PaymentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class PaymentModule_ProvidePaymentViewFactory implements Factory<PaymentContract.View> {
  private final PaymentModule module;

  public PaymentModule_ProvidePaymentViewFactory(PaymentModule module) {
    this.module = module;
  }

  @Override
  public PaymentContract.View get() {
    // The view comes only from the module's constructor, so a null passed there fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePaymentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentModule_ProvidePaymentViewFactory create(PaymentModule module) {
    return new PaymentModule_ProvidePaymentViewFactory(module);
  }

  /** Proxies {@link PaymentModule#providePaymentView()}. */
  public static PaymentContract.View proxyProvidePaymentView(PaymentModule instance) {
    // Same null check as get(), on the module instance the caller supplies.
    return Preconditions.checkNotNull(instance.providePaymentView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
