/*
 * Hands the graph the MineTraceContact.View stored in a MineTraceModule, read via
 * provideMineTraceView() in both get() and the static proxy, with null rejected.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.MineTraceContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class MineTraceModule_ProvideMineTraceViewFactory implements Factory<MineTraceContact.View> {
  /**
   * Held by reference; the view is looked up through it on each call.
   */
  private final MineTraceModule module;

  public MineTraceModule_ProvideMineTraceViewFactory(MineTraceModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException when the MineTraceModule was built with a null view.
   */
  @Override
  public MineTraceContact.View get() {
    return Preconditions.checkNotNull(module.provideMineTraceView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * New factory per call, like the constructor.
   */
  public static MineTraceModule_ProvideMineTraceViewFactory create(MineTraceModule module) {
    return new MineTraceModule_ProvideMineTraceViewFactory(module);
  }

  /** Proxies {@link MineTraceModule#provideMineTraceView()}. */
  public static MineTraceContact.View proxyProvideMineTraceView(MineTraceModule instance) {
    return Preconditions.checkNotNull(instance.provideMineTraceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
