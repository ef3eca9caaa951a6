/*
 * Dagger factory for the AddressAddContract.Model binding. get() pulls an AddressAddModel from its
 * provider and passes it through AddressAddModule.provideHomeModel. create builds a factory for
 * component wiring. The static proxy makes the same call with a model the caller already holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.melsaria.gxs.mvp.model.data.AddressAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressAddModule_ProvideHomeModelFactory
    implements Factory<AddressAddContract.Model> {
  private final AddressAddModule module;

  private final Provider<AddressAddModel> modelProvider;

  public AddressAddModule_ProvideHomeModelFactory(
      AddressAddModule module, Provider<AddressAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressAddContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressAddModule_ProvideHomeModelFactory create(
      AddressAddModule module, Provider<AddressAddModel> modelProvider) {
    return new AddressAddModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddressAddModule#provideHomeModel(AddressAddModel)}. */
  public static AddressAddContract.Model proxyProvideHomeModel(
      AddressAddModule instance, AddressAddModel model) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
