/*
 * Adapts RelateAccountModule's model method to Dagger's Factory interface. Each get() pulls a
 * RelateAccountModel from the stored provider, passes it to the module and rejects a null result.
 * The static create builds a factory from the same two objects. The static proxy makes that call
 * for a caller that already holds a module and a model.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.melsaria.gxs.mvp.model.data.RelateAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class RelateAccountModule_ProvideRelateAccountModelFactory
    implements Factory<RelateAccountContract.Model> {
  private final RelateAccountModule module;

  private final Provider<RelateAccountModel> modelProvider;

  public RelateAccountModule_ProvideRelateAccountModelFactory(
      RelateAccountModule module, Provider<RelateAccountModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RelateAccountContract.Model get() {
    // modelProvider.get() runs on every call, so whether each result is a new model depends on
    // that provider. Preconditions.checkNotNull throws a NullPointerException with this message if
    // the module returns null.
    return Preconditions.checkNotNull(
        module.provideRelateAccountModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RelateAccountModule_ProvideRelateAccountModelFactory create(
      RelateAccountModule module, Provider<RelateAccountModel> modelProvider) {
    return new RelateAccountModule_ProvideRelateAccountModelFactory(module, modelProvider);
  }

  /** Proxies {@link RelateAccountModule#provideRelateAccountModel(RelateAccountModel)}. */
  public static RelateAccountContract.Model proxyProvideRelateAccountModel(
      RelateAccountModule instance, RelateAccountModel model) {
    return Preconditions.checkNotNull(
        instance.provideRelateAccountModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
