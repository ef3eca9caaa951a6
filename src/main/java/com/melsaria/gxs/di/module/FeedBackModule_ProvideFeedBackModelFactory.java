/*
 * Turns FeedBackModule.provideFeedBackModel into a Factory for FeedBackContract.Model by feeding
 * it a model taken from modelProvider.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.FeedBackContract;
import com.melsaria.gxs.mvp.model.data.FeedBackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks modelProvider for a value and passes it through the module.
 */
public final class FeedBackModule_ProvideFeedBackModelFactory
    implements Factory<FeedBackContract.Model> {
  private final FeedBackModule module;

  /**
   * Read on every get(). Whether each call yields a new or a cached FeedBackModel depends on the
   * provider passed to create().
   */
  private final Provider<FeedBackModel> modelProvider;

  public FeedBackModule_ProvideFeedBackModelFactory(
      FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider is asked first, then the module. A null result throws NullPointerException with
   * the message instead of reaching the presenter.
   */
  @Override
  public FeedBackContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideFeedBackModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Neither argument is checked for null, so a bad value surfaces only in
   * get().
   */
  public static FeedBackModule_ProvideFeedBackModelFactory create(
      FeedBackModule module, Provider<FeedBackModel> modelProvider) {
    return new FeedBackModule_ProvideFeedBackModelFactory(module, modelProvider);
  }

  /** Proxies {@link FeedBackModule#provideFeedBackModel(FeedBackModel)}. */
  public static FeedBackContract.Model proxyProvideFeedBackModel(
      FeedBackModule instance, FeedBackModel model) {
    // Skips the provider, for a caller that already has the model in hand.
    return Preconditions.checkNotNull(
        instance.provideFeedBackModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
