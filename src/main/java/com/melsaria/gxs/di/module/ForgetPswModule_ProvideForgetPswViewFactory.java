/*
 * Wraps ForgetPswModule.provideForgetPswView() as a Factory for ForgetPswContract.View. It adds a
 * null check and no caching.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ForgetPswContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class ForgetPswModule_ProvideForgetPswViewFactory implements Factory<ForgetPswContract.View> {
  private final ForgetPswModule module;

  /**
   * The module reference is stored unchecked, so a null one fails on the first get().
   */
  public ForgetPswModule_ProvideForgetPswViewFactory(ForgetPswModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException with the message when the module returns a null view, so no
   * consumer ever receives null.
   */
  @Override
  public ForgetPswContract.View get() {
    return Preconditions.checkNotNull(module.provideForgetPswView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgetPswModule_ProvideForgetPswViewFactory create(ForgetPswModule module) {
    return new ForgetPswModule_ProvideForgetPswViewFactory(module);
  }

  /** Proxies {@link ForgetPswModule#provideForgetPswView()}. */
  public static ForgetPswContract.View proxyProvideForgetPswView(ForgetPswModule instance) {
    // Static variant that applies the same check to any module instance.
    return Preconditions.checkNotNull(instance.provideForgetPswView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
