/*
 * Creates AfterSalePresenter for Dagger from five stored Providers. Each provider is read only
 * when get() is called.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.AfterSaleContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AfterSalePresenter_Factory implements Factory<AfterSalePresenter> {
  /**
   * Provider fields are final, so one factory always draws from the same sources.
   */
  private final Provider<AfterSaleContract.Model> modelProvider;

  private final Provider<AfterSaleContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AfterSalePresenter_Factory(
      Provider<AfterSaleContract.Model> modelProvider,
      Provider<AfterSaleContract.View> rootViewProvider,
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
  public AfterSalePresenter get() {
    // A new presenter on every call. The arguments keep the constructor order of model, view,
    // handler, application and app manager, so both must change together.
    return new AfterSalePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut that builds the factory exactly as the constructor does.
   */
  public static AfterSalePresenter_Factory create(
      Provider<AfterSaleContract.Model> modelProvider,
      Provider<AfterSaleContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AfterSalePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
