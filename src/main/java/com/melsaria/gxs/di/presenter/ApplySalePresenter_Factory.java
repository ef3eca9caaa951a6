/*
 * Supplies ApplySalePresenter instances for dependency injection. The five providers passed to the
 * constructor or to create are kept. Each get call pulls one value from each provider and passes
 * them to a new presenter, in the order model, view, error handler, application, app manager.
 * Nothing is cached here, so every get builds a fresh presenter.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.ApplySaleContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplySalePresenter_Factory implements Factory<ApplySalePresenter> {
  private final Provider<ApplySaleContract.Model> modelProvider;

  private final Provider<ApplySaleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ApplySalePresenter_Factory(
      Provider<ApplySaleContract.Model> modelProvider,
      Provider<ApplySaleContract.View> rootViewProvider,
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
  public ApplySalePresenter get() {
    // Every provider is asked again on each call; the argument order has to follow the presenter
    // constructor's parameter order.
    return new ApplySalePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static ApplySalePresenter_Factory create(
      Provider<ApplySaleContract.Model> modelProvider,
      Provider<ApplySaleContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    // Only forwards to the constructor and checks nothing, so a null provider fails later, on the
    // first get.
    return new ApplySalePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
