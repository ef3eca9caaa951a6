/*
 * Creates GoodDetailPresenter instances for Dagger from five providers, one for each constructor
 * argument. get() asks every provider again on each call, so whether arguments are shared depends
 * on how the providers are scoped.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.GoodDetailContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodDetailPresenter_Factory implements Factory<GoodDetailPresenter> {
  private final Provider<GoodDetailContract.Model> modelProvider;

  private final Provider<GoodDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodDetailPresenter_Factory(
      Provider<GoodDetailContract.Model> modelProvider,
      Provider<GoodDetailContract.View> rootViewProvider,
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
   * Calls each provider once per get(), in the constructor's order: model, view, error handler,
   * application, app manager. It returns a new presenter every time.
   */
  @Override
  public GoodDetailPresenter get() {
    return new GoodDetailPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It stores the same five providers without calling any of
   * them.
   */
  public static GoodDetailPresenter_Factory create(
      Provider<GoodDetailContract.Model> modelProvider,
      Provider<GoodDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
