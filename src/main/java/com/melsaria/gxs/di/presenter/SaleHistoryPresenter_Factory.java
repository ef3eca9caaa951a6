/*
 * Builds SaleHistoryPresenter instances through Dagger's Factory interface. The factory keeps one
 * Provider per presenter constructor argument. No provider is queried when the factory is built.
 * Each call to get queries all five again and returns a new presenter from those values.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.SaleHistoryContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SaleHistoryPresenter_Factory implements Factory<SaleHistoryPresenter> {
  /**
   * Each field holds a provider rather than a value, so the value is fetched fresh on every get.
   */
  private final Provider<SaleHistoryContract.Model> modelProvider;

  private final Provider<SaleHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SaleHistoryPresenter_Factory(Provider<SaleHistoryContract.Model> modelProvider,
                                      Provider<SaleHistoryContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Arguments go in the constructor's order of model, view, error handler, application and app
   * manager. All five types differ, so a wrong order would not compile.
   */
  @Override
  public SaleHistoryPresenter get() {
    return new SaleHistoryPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor, giving a new factory on each call that
   * stores the same providers.
   */
  public static SaleHistoryPresenter_Factory create(Provider<SaleHistoryContract.Model> modelProvider,
                                                    Provider<SaleHistoryContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                                    Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SaleHistoryPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
