/*
 * Dagger factory that builds a GoodSortPresenter from five providers, one per constructor
 * parameter. The providers are stored when the factory is constructed. Each get() call asks every
 * provider for a value in constructor order and returns a new presenter. The static create method
 * is shorthand for the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.GoodSortContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodSortPresenter_Factory implements Factory<GoodSortPresenter> {
  /**
   * Each provider is queried inside get(), not here, so dependencies are resolved for each
   * presenter built.
   */
  private final Provider<GoodSortContract.Model> modelProvider;

  private final Provider<GoodSortContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodSortPresenter_Factory(
      Provider<GoodSortContract.Model> modelProvider,
      Provider<GoodSortContract.View> rootViewProvider,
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
  public GoodSortPresenter get() {
    return new GoodSortPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  public static GoodSortPresenter_Factory create(
      Provider<GoodSortContract.Model> modelProvider,
      Provider<GoodSortContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodSortPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
