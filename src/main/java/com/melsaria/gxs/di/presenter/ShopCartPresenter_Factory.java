/*
 * Dagger factory that constructs ShopCartPresenter from five stored providers. Nothing is resolved
 * until get, which asks each provider for a value and returns a fresh presenter every time. No
 * instance is kept here, and the static create method gives the same result as the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.ShopCartContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopCartPresenter_Factory implements Factory<ShopCartPresenter> {
  private final Provider<ShopCartContract.Model> modelProvider;

  private final Provider<ShopCartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShopCartPresenter_Factory(
      Provider<ShopCartContract.Model> modelProvider,
      Provider<ShopCartContract.View> rootViewProvider,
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
   * The providers are queried in the constructor's parameter order: model, view, error handler,
   * application, app manager.
   */
  @Override
  public ShopCartPresenter get() {
    return new ShopCartPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same five providers in the same order.
   */
  public static ShopCartPresenter_Factory create(
      Provider<ShopCartContract.Model> modelProvider,
      Provider<ShopCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopCartPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
