/*
 * Dagger factory for the Trace View binding that returns TraceModule's stored view on each get()
 * and fails on null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.TraceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class TraceModule_ProvideTraceViewFactory implements Factory<TraceContract.View> {
  private final TraceModule module;

  public TraceModule_ProvideTraceViewFactory(TraceModule module) {
    this.module = module;
  }

  @Override
  public TraceContract.View get() {
    // TraceModule stores its view without checking it, so a null view is reported here on the
    // first request.
    return Preconditions.checkNotNull(module.provideTraceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TraceModule_ProvideTraceViewFactory create(TraceModule module) {
    return new TraceModule_ProvideTraceViewFactory(module);
  }

  /** Proxies {@link TraceModule#provideTraceView()}. */
  public static TraceContract.View proxyProvideTraceView(TraceModule instance) {
    // Static form of get() for a given module instance, with the same null check.
    return Preconditions.checkNotNull(instance.provideTraceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
