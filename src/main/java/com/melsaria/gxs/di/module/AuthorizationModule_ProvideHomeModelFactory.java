/*
 * Dagger factory for the AuthorizationContract.Model binding. get() pulls an AuthorizationModel
 * from its provider and passes it through AuthorizationModule.provideHomeModel. create builds a
 * factory for component wiring. The static proxy makes the same call with a model the caller
 * already holds.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AuthorizationContract;
import com.melsaria.gxs.mvp.model.data.AuthorizationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizationModule_ProvideHomeModelFactory
    implements Factory<AuthorizationContract.Model> {
  private final AuthorizationModule module;

  private final Provider<AuthorizationModel> modelProvider;

  public AuthorizationModule_ProvideHomeModelFactory(
      AuthorizationModule module, Provider<AuthorizationModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthorizationContract.Model get() {
    // Each call asks the provider and the module again, since scoping is left to the component. A
    // null result throws NullPointerException with this message because the binding is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthorizationModule_ProvideHomeModelFactory create(
      AuthorizationModule module, Provider<AuthorizationModel> modelProvider) {
    return new AuthorizationModule_ProvideHomeModelFactory(module, modelProvider);
  }

  /** Proxies {@link AuthorizationModule#provideHomeModel(AuthorizationModel)}. */
  public static AuthorizationContract.Model proxyProvideHomeModel(
      AuthorizationModule instance, AuthorizationModel model) {
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
