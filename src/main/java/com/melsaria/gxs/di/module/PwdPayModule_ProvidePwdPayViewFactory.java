/*
 * Adapts PwdPayModule's view method to Dagger's Factory interface, with a static create and a
 * static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.PwdPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class PwdPayModule_ProvidePwdPayViewFactory implements Factory<PwdPayContract.View> {
  private final PwdPayModule module;

  public PwdPayModule_ProvidePwdPayViewFactory(PwdPayModule module) {
    this.module = module;
  }

  @Override
  public PwdPayContract.View get() {
    // The view comes only from the module's constructor, so a null passed there fails here with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePwdPayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PwdPayModule_ProvidePwdPayViewFactory create(PwdPayModule module) {
    return new PwdPayModule_ProvidePwdPayViewFactory(module);
  }

  /** Proxies {@link PwdPayModule#providePwdPayView()}. */
  public static PwdPayContract.View proxyProvidePwdPayView(PwdPayModule instance) {
    // Same null check as get(), on the module instance the caller supplies.
    return Preconditions.checkNotNull(instance.providePwdPayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
