/*
 * Produces CollectionsPresenter instances for injection. The constructor or create stores five
 * providers, and each get call reads one value from each of them to construct a new presenter. It
 * shares no state between calls and caches nothing.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.CollectionsContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CollectionsPresenter_Factory implements Factory<CollectionsPresenter> {
  private final Provider<CollectionsContract.Model> modelProvider;

  private final Provider<CollectionsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public CollectionsPresenter_Factory(
      Provider<CollectionsContract.Model> modelProvider,
      Provider<CollectionsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public CollectionsPresenter get() {
    // Each call builds a separate presenter, fetching the model, view, handler, application and
    // app manager again in constructor order.
    return new CollectionsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static CollectionsPresenter_Factory create(
      Provider<CollectionsContract.Model> modelProvider,
      Provider<CollectionsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Forwards straight to the constructor without checks; a null provider surfaces as a failure
    // on the first get.
    return new CollectionsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
