/*
 * Dagger factory for the Share Model binding. get() asks modelProvider for a ShareModel, passes it
 * through ShareModule.provideShareModel and refuses a null result.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ShareContract;
import com.melsaria.gxs.mvp.model.data.ShareModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class ShareModule_ProvideShareModelFactory
    implements Factory<ShareContract.Model> {
  private final ShareModule module;

  private final Provider<ShareModel> modelProvider;

  public ShareModule_ProvideShareModelFactory(
      ShareModule module, Provider<ShareModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ShareContract.Model get() {
    // The module returns what it is given, so this NullPointerException with its message can only
    // come from modelProvider returning null.
    return Preconditions.checkNotNull(
        module.provideShareModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the two arguments only; no model is created until get().
   */
  public static ShareModule_ProvideShareModelFactory create(
      ShareModule module, Provider<ShareModel> modelProvider) {
    return new ShareModule_ProvideShareModelFactory(module, modelProvider);
  }

  /** Proxies {@link ShareModule#provideShareModel(ShareModel)}. */
  public static ShareContract.Model proxyProvideShareModel(
      ShareModule instance, ShareModel model) {
    // Runs the module method on a model the caller already holds, with the same null check as
    // get().
    return Preconditions.checkNotNull(
        instance.provideShareModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
