/*
 * Builds AreaSelectPresenter objects on demand. It holds five providers and, on each get, draws
 * one value from each and passes them to the presenter constructor in model, view, error handler,
 * application, app manager order. It keeps no instance between calls.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.AreaSelectContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AreaSelectPresenter_Factory implements Factory<AreaSelectPresenter> {
  private final Provider<AreaSelectContract.Model> modelProvider;

  private final Provider<AreaSelectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AreaSelectPresenter_Factory(
      Provider<AreaSelectContract.Model> modelProvider,
      Provider<AreaSelectContract.View> rootViewProvider,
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
  public AreaSelectPresenter get() {
    // A new presenter is built on every call; this factory does no reuse or scoping of its own.
    return new AreaSelectPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static AreaSelectPresenter_Factory create(
      Provider<AreaSelectContract.Model> modelProvider,
      Provider<AreaSelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // A static shortcut for the constructor that adds no checks; a null provider only fails when
    // get runs.
    return new AreaSelectPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
