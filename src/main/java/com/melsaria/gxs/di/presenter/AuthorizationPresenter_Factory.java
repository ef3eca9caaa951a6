/*
 * Creates AuthorizationPresenter instances for injection from five stored providers. Each get call
 * pulls the model, view, error handler, application and app manager from their providers and
 * passes them straight to a new presenter. No presenter is kept, so repeated get calls return
 * distinct objects.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.AuthorizationContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthorizationPresenter_Factory implements Factory<AuthorizationPresenter> {
  private final Provider<AuthorizationContract.Model> modelProvider;

  private final Provider<AuthorizationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AuthorizationPresenter_Factory(
      Provider<AuthorizationContract.Model> modelProvider,
      Provider<AuthorizationContract.View> rootViewProvider,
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
  public AuthorizationPresenter get() {
    // The argument order here has to match the presenter constructor: model, view, handler,
    // application, app manager.
    return new AuthorizationPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static AuthorizationPresenter_Factory create(
      Provider<AuthorizationContract.Model> modelProvider,
      Provider<AuthorizationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Static factory method that only wraps the constructor; providers are not checked for null
    // until get is called.
    return new AuthorizationPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
