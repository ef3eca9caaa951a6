/*
 * Adapts RegisterMsgModule's view method to Dagger's Factory interface, with a static create and a
 * static proxy for direct calls.
 */
package com.melsaria.gxs.di.module;

import com.melsaria.gxs.mvp.contract.RegisterMsgContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the view held by the module on every get().
 */
public final class RegisterMsgModule_ProvideRegisterMsgViewFactory implements Factory<RegisterMsgContract.View> {
  private final RegisterMsgModule module;

  public RegisterMsgModule_ProvideRegisterMsgViewFactory(RegisterMsgModule module) {
    this.module = module;
  }

  @Override
  public RegisterMsgContract.View get() {
    // The module's view comes only from its constructor, so a null view passed there fails here
    // with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRegisterMsgView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterMsgModule_ProvideRegisterMsgViewFactory create(RegisterMsgModule module) {
    return new RegisterMsgModule_ProvideRegisterMsgViewFactory(module);
  }

  /** Proxies {@link RegisterMsgModule#provideRegisterMsgView()}. */
  public static RegisterMsgContract.View proxyProvideRegisterMsgView(RegisterMsgModule instance) {
    // Same null check as get(), applied to whichever module instance the caller supplies.
    return Preconditions.checkNotNull(instance.provideRegisterMsgView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
