/*
 * Dagger factory that builds a GoodListPresenter from five providers, one per constructor
 * parameter. The providers are stored when the factory is constructed. Each get() call asks every
 * provider for a value in constructor order and returns a new presenter. The static create method
 * is shorthand for the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.GoodListContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodListPresenter_Factory implements Factory<GoodListPresenter> {
  /**
   * Each provider is queried inside get(), not here, so dependencies are resolved for each
   * presenter built.
   */
  private final Provider<GoodListContract.Model> modelProvider;

  private final Provider<GoodListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodListPresenter_Factory(
      Provider<GoodListContract.Model> modelProvider,
      Provider<GoodListContract.View> rootViewProvider,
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
   * Builds a fresh presenter on every call; this factory keeps no instance itself.
   */
  @Override
  public GoodListPresenter get() {
    return new GoodListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static GoodListPresenter_Factory create(
      Provider<GoodListContract.Model> modelProvider,
      Provider<GoodListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodListPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
