/*
 * Adapts ForgetPswModule.provideForgetPswModel into a Factory for ForgetPswContract.Model,
 * supplying its argument from modelProvider.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ForgetPswContract;
import com.melsaria.gxs.mvp.model.data.ForgetPswModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class ForgetPswModule_ProvideForgetPswModelFactory
    implements Factory<ForgetPswContract.Model> {
  private final ForgetPswModule module;

  /**
   * Consulted on each get(). Whether a fresh or a reused ForgetPswModel comes back depends on the
   * provider given to create().
   */
  private final Provider<ForgetPswModel> modelProvider;

  public ForgetPswModule_ProvideForgetPswModelFactory(
      ForgetPswModule module, Provider<ForgetPswModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * The model is pulled from the provider before the module is called. A null result becomes a
   * NullPointerException with the fixed message.
   */
  @Override
  public ForgetPswContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideForgetPswModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor. The arguments are not null-checked here, so problems appear
   * only at get().
   */
  public static ForgetPswModule_ProvideForgetPswModelFactory create(
      ForgetPswModule module, Provider<ForgetPswModel> modelProvider) {
    return new ForgetPswModule_ProvideForgetPswModelFactory(module, modelProvider);
  }

  /** Proxies {@link ForgetPswModule#provideForgetPswModel(ForgetPswModel)}. */
  public static ForgetPswContract.Model proxyProvideForgetPswModel(
      ForgetPswModule instance, ForgetPswModel model) {
    // Same check for a caller that already holds the model, skipping the provider.
    return Preconditions.checkNotNull(
        instance.provideForgetPswModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
