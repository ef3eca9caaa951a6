/*
 * Produces LoginContract.Model for Dagger by asking modelProvider for a LoginModel on each get(),
 * passing it through LoginModule.provideLoginModel and rejecting null; the static proxy skips the
 * provider and uses a model passed in.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.LoginContract;
import com.melsaria.gxs.mvp.model.data.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class LoginModule_ProvideLoginModelFactory
    implements Factory<LoginContract.Model> {
  private final LoginModule module;

  /**
   * Supplies the concrete model on demand; the factory itself holds no model instance between
   * calls.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(
      LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // The provider runs first; as provideLoginModel returns its argument unchanged, a null from it
    // reaches checkNotNull and throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginModule_ProvideLoginModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  /** Proxies {@link LoginModule#provideLoginModel(LoginModel)}. */
  public static LoginContract.Model proxyProvideLoginModel(
      LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
