/*
 * Wraps FeedBackModule.provideFeedBackView() as a Factory for FeedBackContract.View. It does no
 * caching; any caching is left to the component.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.FeedBackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class FeedBackModule_ProvideFeedBackViewFactory implements Factory<FeedBackContract.View> {
  private final FeedBackModule module;

  /**
   * No null check on the module, so a null module only fails inside get().
   */
  public FeedBackModule_ProvideFeedBackViewFactory(FeedBackModule module) {
    this.module = module;
  }

  /**
   * If the module holds a null view, this throws NullPointerException with the message rather than
   * returning null.
   */
  @Override
  public FeedBackContract.View get() {
    return Preconditions.checkNotNull(module.provideFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedBackModule_ProvideFeedBackViewFactory create(FeedBackModule module) {
    return new FeedBackModule_ProvideFeedBackViewFactory(module);
  }

  /** Proxies {@link FeedBackModule#provideFeedBackView()}. */
  public static FeedBackContract.View proxyProvideFeedBackView(FeedBackModule instance) {
    // Static route to the same checked call without building a factory.
    return Preconditions.checkNotNull(instance.provideFeedBackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
