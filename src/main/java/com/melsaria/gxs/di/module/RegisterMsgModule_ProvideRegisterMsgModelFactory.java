/*
 * Adapts RegisterMsgModule's model method to Dagger's Factory interface. Each get() pulls a
 * RegisterMsgModel from the stored provider, passes it to the module and rejects a null result.
 * The static create builds a factory from the same two objects. The static proxy makes that call
 * for a caller that already holds a module and a model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.melsaria.gxs.mvp.model.data.RegisterMsgModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class RegisterMsgModule_ProvideRegisterMsgModelFactory
    implements Factory<RegisterMsgContract.Model> {
  private final RegisterMsgModule module;

  private final Provider<RegisterMsgModel> modelProvider;

  public RegisterMsgModule_ProvideRegisterMsgModelFactory(
      RegisterMsgModule module, Provider<RegisterMsgModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterMsgContract.Model get() {
    // modelProvider.get() runs on every call, so whether each result is a new model depends on
    // that provider. Preconditions.checkNotNull throws a NullPointerException with this message if
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideRegisterMsgModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterMsgModule_ProvideRegisterMsgModelFactory create(
      RegisterMsgModule module, Provider<RegisterMsgModel> modelProvider) {
    return new RegisterMsgModule_ProvideRegisterMsgModelFactory(module, modelProvider);
  }

  /** Proxies {@link RegisterMsgModule#provideRegisterMsgModel(RegisterMsgModel)}. */
  public static RegisterMsgContract.Model proxyProvideRegisterMsgModel(
      RegisterMsgModule instance, RegisterMsgModel model) {
    return Preconditions.checkNotNull(
        instance.provideRegisterMsgModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
