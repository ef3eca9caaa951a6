/*
 * Turns each AppComponent accessor into a Provider that calls the accessor on every get() and
 * rejects a null result. The providers cache nothing, so whether get() returns the same object
 * each time depends on AppComponent itself or on a DoubleCheck the caller wraps around the
 * provider.
 */
package com.melsaria.gxs.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.integration.AppManager;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The AppComponent bindings the hand-written components depend on, as providers. Dagger would
 * write one copy of each into every component; here they are shared.
 */
final class AppComponentProviders {
  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when an accessor
   * returns null.
   */
  private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Only static factories are offered, so no instance is ever made.
   */
  private AppComponentProviders() {}

  /**
   * The lambda captures appComponent, so a null component fails at the first get() rather than
   * here.
   */
  static Provider<IRepositoryManager> repositoryManager(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL);
  }

  static Provider<Gson> gson(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.gson(), NOT_NULL);
  }

  static Provider<Application> application(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL);
  }

  static Provider<RxErrorHandler> rxErrorHandler(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL);
  }

  static Provider<AppManager> appManager(AppComponent appComponent) {
    return () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL);
  }
}
