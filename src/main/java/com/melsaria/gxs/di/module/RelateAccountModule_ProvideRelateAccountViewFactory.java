/*
 * Adapts RelateAccountModule's view method to Dagger's Factory interface, with a static create and
 * a static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RelateAccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class RelateAccountModule_ProvideRelateAccountViewFactory implements Factory<RelateAccountContract.View> {
  private final RelateAccountModule module;

  public RelateAccountModule_ProvideRelateAccountViewFactory(RelateAccountModule module) {
    this.module = module;
  }

  @Override
  public RelateAccountContract.View get() {
    // The module's view comes only from its constructor, so a null view passed there fails here
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRelateAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RelateAccountModule_ProvideRelateAccountViewFactory create(RelateAccountModule module) {
    return new RelateAccountModule_ProvideRelateAccountViewFactory(module);
  }

  /** Proxies {@link RelateAccountModule#provideRelateAccountView()}. */
  public static RelateAccountContract.View proxyProvideRelateAccountView(RelateAccountModule instance) {
    // Same null check as get(), applied to whichever module instance the caller supplies.
    return Preconditions.checkNotNull(instance.provideRelateAccountView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
