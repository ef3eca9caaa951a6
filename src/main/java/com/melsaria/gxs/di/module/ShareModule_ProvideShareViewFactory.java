/*
 * Dagger factory for the Share View binding that reads the view from ShareModule on each get() and
 * fails on null.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.ShareContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class ShareModule_ProvideShareViewFactory implements Factory<ShareContract.View> {
  private final ShareModule module;

  public ShareModule_ProvideShareViewFactory(ShareModule module) {
    this.module = module;
  }

  @Override
  public ShareContract.View get() {
    // ShareModule stores whatever view it receives, null included, so a missing view is only
    // detected here on first request.
    return Preconditions.checkNotNull(module.provideShareView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShareModule_ProvideShareViewFactory create(ShareModule module) {
    return new ShareModule_ProvideShareViewFactory(module);
  }

  /** Proxies {@link ShareModule#provideShareView()}. */
  public static ShareContract.View proxyProvideShareView(ShareModule instance) {
    // Static variant of get() taking the module instance directly, with the same check.
    return Preconditions.checkNotNull(instance.provideShareView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
