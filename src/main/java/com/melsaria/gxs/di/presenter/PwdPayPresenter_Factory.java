/*
 * Lets Dagger construct PwdPayPresenter. It holds one Provider for each of the five constructor
 * arguments, and get() resolves them in constructor order: model, view, error handler,
 * application, app manager. No instance is cached here, so each get() call makes a new presenter.
 * create only forwards to the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PwdPayPresenter_Factory implements Factory<PwdPayPresenter> {
  private final Provider<PwdPayContract.Model> modelProvider;

  private final Provider<PwdPayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public PwdPayPresenter_Factory(
      Provider<PwdPayContract.Model> modelProvider,
      Provider<PwdPayContract.View> rootViewProvider,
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
   * Provider order must match the PwdPayPresenter constructor. All five argument types differ, so
   * a swapped pair would fail to compile.
   */
  @Override
  public PwdPayPresenter get() {
    return new PwdPayPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static PwdPayPresenter_Factory create(
      Provider<PwdPayContract.Model> modelProvider,
      Provider<PwdPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PwdPayPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
