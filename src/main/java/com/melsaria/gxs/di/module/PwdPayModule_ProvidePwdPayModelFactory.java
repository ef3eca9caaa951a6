/*
 * Adapts PwdPayModule's model method to Dagger's Factory interface. Each get() pulls a PwdPayModel
 * from the stored provider, passes it to the module and rejects a null result. The static create
 * builds a factory from the same two objects. The static proxy makes the call for a caller holding
 * both.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.melsaria.gxs.mvp.model.data.PwdPayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class PwdPayModule_ProvidePwdPayModelFactory
    implements Factory<PwdPayContract.Model> {
  private final PwdPayModule module;

  private final Provider<PwdPayModel> modelProvider;

  public PwdPayModule_ProvidePwdPayModelFactory(
      PwdPayModule module, Provider<PwdPayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PwdPayContract.Model get() {
    // The provider is asked again on every call, so whether each result is a new model depends on
    // it. A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePwdPayModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PwdPayModule_ProvidePwdPayModelFactory create(
      PwdPayModule module, Provider<PwdPayModel> modelProvider) {
    return new PwdPayModule_ProvidePwdPayModelFactory(module, modelProvider);
  }

  /** Proxies {@link PwdPayModule#providePwdPayModel(PwdPayModel)}. */
  public static PwdPayContract.Model proxyProvidePwdPayModel(
      PwdPayModule instance, PwdPayModel model) {
    return Preconditions.checkNotNull(
        instance.providePwdPayModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
