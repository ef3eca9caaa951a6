/*
 * Adapts PaymentModule's model method to Dagger's Factory interface. Each get() pulls a
 * PaymentModel from the stored provider, passes it to the module and rejects a null result. The
 * static create builds a factory from the same two objects. The static proxy makes the call for a
 * caller holding both.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.melsaria.gxs.mvp.model.data.PaymentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class PaymentModule_ProvidePaymentModelFactory
    implements Factory<PaymentContract.Model> {
  private final PaymentModule module;

  private final Provider<PaymentModel> modelProvider;

  public PaymentModule_ProvidePaymentModelFactory(
      PaymentModule module, Provider<PaymentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaymentContract.Model get() {
    // The provider is asked again on every call, so whether each result is a new model depends on
    // it. A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePaymentModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentModule_ProvidePaymentModelFactory create(
      PaymentModule module, Provider<PaymentModel> modelProvider) {
    return new PaymentModule_ProvidePaymentModelFactory(module, modelProvider);
  }

  /** Proxies {@link PaymentModule#providePaymentModel(PaymentModel)}. */
  public static PaymentContract.Model proxyProvidePaymentModel(
      PaymentModule instance, PaymentModel model) {
    return Preconditions.checkNotNull(
        instance.providePaymentModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
