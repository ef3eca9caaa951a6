/*
 * Hands the view from a GoodShareModule to the Dagger graph; get() and the static proxy both call
 * provideGoodShareView() and turn a null result into a NullPointerException.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.GoodShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class GoodShareModule_ProvideGoodShareViewFactory implements Factory<GoodShareContract.View> {
  /**
   * The module is read again on every get(), so this factory keeps no view of its own.
   */
  private final GoodShareModule module;

  public GoodShareModule_ProvideGoodShareViewFactory(GoodShareModule module) {
    this.module = module;
  }

  @Override
  public GoodShareContract.View get() {
    return Preconditions.checkNotNull(module.provideGoodShareView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static GoodShareModule_ProvideGoodShareViewFactory create(GoodShareModule module) {
    return new GoodShareModule_ProvideGoodShareViewFactory(module);
  }

  /** Proxies {@link GoodShareModule#provideGoodShareView()}. */
  public static GoodShareContract.View proxyProvideGoodShareView(GoodShareModule instance) {
    return Preconditions.checkNotNull(instance.provideGoodShareView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
