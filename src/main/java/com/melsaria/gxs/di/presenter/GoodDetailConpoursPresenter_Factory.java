/*
 * Creates GoodDetailConpoursPresenter instances for Dagger through the injected five-argument
 * constructor, with one provider for each argument. The constructor that takes an Activity is not
 * used here. get() asks every provider again on each call.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.GoodDetailConpoursContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodDetailConpoursPresenter_Factory implements Factory<GoodDetailConpoursPresenter> {
  private final Provider<GoodDetailConpoursContract.Model> modelProvider;

  private final Provider<GoodDetailConpoursContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodDetailConpoursPresenter_Factory(
      Provider<GoodDetailConpoursContract.Model> modelProvider,
      Provider<GoodDetailConpoursContract.View> rootViewProvider,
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
   * Calls each provider once, in the constructor's order: model, view, error handler, application,
   * app manager. It returns a new presenter on every call.
   */
  @Override
  public GoodDetailConpoursPresenter get() {
    return new GoodDetailConpoursPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only stores the providers and does not call them.
   */
  public static GoodDetailConpoursPresenter_Factory create(
      Provider<GoodDetailConpoursContract.Model> modelProvider,
      Provider<GoodDetailConpoursContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodDetailConpoursPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
