/*
 * Dagger factory that builds TracePresenter instances from five providers, one for each
 * constructor parameter. Each get() pulls a fresh value from every provider and constructs a new
 * presenter, and the factory keeps no instance of its own. create is a static shortcut to the
 * constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.TraceContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TracePresenter_Factory implements Factory<TracePresenter> {
  private final Provider<TraceContract.Model> modelProvider;

  private final Provider<TraceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public TracePresenter_Factory(
      Provider<TraceContract.Model> modelProvider,
      Provider<TraceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Provider values are passed in the constructor's order: model, view, error handler,
   * application, app manager. A change to the presenter constructor must keep the same order here.
   */
  @Override
  public TracePresenter get() {
    return new TracePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same five providers.
   */
  public static TracePresenter_Factory create(
      Provider<TraceContract.Model> modelProvider,
      Provider<TraceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new TracePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
