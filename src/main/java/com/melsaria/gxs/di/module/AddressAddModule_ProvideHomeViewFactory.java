/*
 * Dagger factory for AddressAddContract.View that returns the View stored in an AddressAddModule.
 * create and the static proxy offer the same lookup with and without a factory instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AddressAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressAddModule_ProvideHomeViewFactory implements Factory<AddressAddContract.View> {
  private final AddressAddModule module;

  public AddressAddModule_ProvideHomeViewFactory(AddressAddModule module) {
    this.module = module;
  }

  @Override
  public AddressAddContract.View get() {
    // If the module was built with a null View, this throws NullPointerException here rather than
    // handing null on.
    return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressAddModule_ProvideHomeViewFactory create(AddressAddModule module) {
    return new AddressAddModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link AddressAddModule#provideHomeView()}. */
  public static AddressAddContract.View proxyProvideHomeView(AddressAddModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
