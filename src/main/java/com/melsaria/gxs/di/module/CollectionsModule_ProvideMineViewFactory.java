/*
 * Adapts CollectionsModule.provideMineView() to Dagger's Factory for CollectionsContract.View,
 * adding a null check and no caching of its own.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.CollectionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class CollectionsModule_ProvideMineViewFactory implements Factory<CollectionsContract.View> {
  private final CollectionsModule module;

  /**
   * The module is not null-checked here, so a null module fails only when get() is first called.
   */
  public CollectionsModule_ProvideMineViewFactory(CollectionsModule module) {
    this.module = module;
  }

  /**
   * A null view from the module becomes a NullPointerException carrying the given message, so
   * consumers never receive null.
   */
  @Override
  public CollectionsContract.View get() {
    return Preconditions.checkNotNull(module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CollectionsModule_ProvideMineViewFactory create(CollectionsModule module) {
    return new CollectionsModule_ProvideMineViewFactory(module);
  }

  /** Proxies {@link CollectionsModule#provideMineView()}. */
  public static CollectionsContract.View proxyProvideMineView(CollectionsModule instance) {
    // Same check as get(), for callers that already hold a module instance.
    return Preconditions.checkNotNull(instance.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
