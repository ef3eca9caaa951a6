/*
 * Dagger factory for the AddressListContract.Model binding. get() pulls an AddressListModel from
 * its provider and passes it through AddressListModule.provideHomeModel. create builds a factory
 * for component wiring. The static proxy makes the same call with a model the caller already
 * holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AddressListContract;
import com.melsaria.gxs.mvp.model.data.AddressListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressListModule_ProvideHomeModelFactory
    implements Factory<AddressListContract.Model> {
  private final AddressListModule module;

  private final Provider<AddressListModel> modelProvider;

  public AddressListModule_ProvideHomeModelFactory(
      AddressListModule module, Provider<AddressListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressListContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressListModule_ProvideHomeModelFactory create(
      AddressListModule module, Provider<AddressListModel> modelProvider) {
    return new AddressListModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddressListModule#provideHomeModel(AddressListModel)}. */
  public static AddressListContract.Model proxyProvideHomeModel(
      AddressListModule instance, AddressListModel model) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
