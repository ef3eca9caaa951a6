/*
 * Dagger factory for AddressListContract.View that returns the View stored in an
 * AddressListModule. create and the static proxy offer the same lookup with and without a factory
 * instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AddressListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListModule_ProvideHomeViewFactory
    implements Factory<AddressListContract.View> {
  private final AddressListModule module;

  public AddressListModule_ProvideHomeViewFactory(AddressListModule module) {
    this.module = module;
  }

  @Override
  public AddressListContract.View get() {
    // If the module was built with a null View, this throws NullPointerException here rather than
    // passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressListModule_ProvideHomeViewFactory create(AddressListModule module) {
    return new AddressListModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link AddressListModule#provideHomeView()}. */
  public static AddressListContract.View proxyProvideHomeView(AddressListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
