/*
 * Creates ForgetPswPresenter instances for Dagger from five providers, one for each constructor
 * argument. get() calls every provider again each time it runs, so whether arguments are shared
 * between presenters depends on how those providers are scoped.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.ForgetPswContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPswPresenter_Factory implements Factory<ForgetPswPresenter> {
  private final Provider<ForgetPswContract.Model> modelProvider;

  private final Provider<ForgetPswContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ForgetPswPresenter_Factory(
      Provider<ForgetPswContract.Model> modelProvider,
      Provider<ForgetPswContract.View> rootViewProvider,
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
   * Calls each provider once per get(), in the constructor's parameter order: model, view, error
   * handler, application, app manager. It returns a new presenter every time.
   */
  @Override
  public ForgetPswPresenter get() {
    return new ForgetPswPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the same five providers and does not call any
   * of them.
   */
  public static ForgetPswPresenter_Factory create(
      Provider<ForgetPswContract.Model> modelProvider,
      Provider<ForgetPswContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgetPswPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
