/*
 * Adapts OrderSubmitModule's model method to Dagger's Factory interface. Each get() pulls an
 * OrderSubmitModel from the stored provider, passes it to the module and rejects a null result.
 * The static create builds a factory from the same two objects. The static proxy makes that call
 * for a caller that already holds a module and a model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.melsaria.gxs.mvp.model.data.OrderSubmitModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class OrderSubmitModule_ProvideOrderSubmitModelFactory
    implements Factory<OrderSubmitContract.Model> {
  private final OrderSubmitModule module;

  private final Provider<OrderSubmitModel> modelProvider;

  public OrderSubmitModule_ProvideOrderSubmitModelFactory(
      OrderSubmitModule module, Provider<OrderSubmitModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderSubmitContract.Model get() {
    // modelProvider.get() runs on every call, so whether each result is a new model depends on
    // that provider. Preconditions.checkNotNull throws a NullPointerException with this message if
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideOrderSubmitModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderSubmitModule_ProvideOrderSubmitModelFactory create(
      OrderSubmitModule module, Provider<OrderSubmitModel> modelProvider) {
    return new OrderSubmitModule_ProvideOrderSubmitModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrderSubmitModule#provideOrderSubmitModel(OrderSubmitModel)}. */
  public static OrderSubmitContract.Model proxyProvideOrderSubmitModel(
      OrderSubmitModule instance, OrderSubmitModel model) {
    return Preconditions.checkNotNull(
        instance.provideOrderSubmitModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
