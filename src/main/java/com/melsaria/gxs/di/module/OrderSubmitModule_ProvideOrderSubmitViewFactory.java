/*
 * Adapts OrderSubmitModule's view method to Dagger's Factory interface, with a static create and a
 * static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.OrderSubmitContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class OrderSubmitModule_ProvideOrderSubmitViewFactory implements Factory<OrderSubmitContract.View> {
  private final OrderSubmitModule module;

  public OrderSubmitModule_ProvideOrderSubmitViewFactory(OrderSubmitModule module) {
    this.module = module;
  }

  @Override
  public OrderSubmitContract.View get() {
    // The module's view comes only from its constructor, so a null view passed there fails here
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideOrderSubmitView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OrderSubmitModule_ProvideOrderSubmitViewFactory create(OrderSubmitModule module) {
    return new OrderSubmitModule_ProvideOrderSubmitViewFactory(module);
  }

  /** Proxies {@link OrderSubmitModule#provideOrderSubmitView()}. */
  public static OrderSubmitContract.View proxyProvideOrderSubmitView(OrderSubmitModule instance) {
    // Same null check as get(), applied to whichever module instance the caller supplies.
    return Preconditions.checkNotNull(instance.provideOrderSubmitView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
