/*
 * Dagger factory for AuthorizationContract.View that returns the View stored in an
 * AuthorizationModule. create and the static proxy offer the same lookup with and without a
 * factory instance.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.AuthorizationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthorizationModule_ProvideHomeViewFactory implements Factory<AuthorizationContract.View> {
  private final AuthorizationModule module;

  public AuthorizationModule_ProvideHomeViewFactory(AuthorizationModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationContract.View get() {
    // If the module was built with a null View, this throws NullPointerException here rather than
    // passing null on to the presenter.
    return Preconditions.checkNotNull(module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthorizationModule_ProvideHomeViewFactory create(AuthorizationModule module) {
    return new AuthorizationModule_ProvideHomeViewFactory(module);
  }

  /** Proxies {@link AuthorizationModule#provideHomeView()}. */
  public static AuthorizationContract.View proxyProvideHomeView(AuthorizationModule instance) {
    return Preconditions.checkNotNull(instance.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
