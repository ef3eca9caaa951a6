/*
 * Creates SeeHistoryPresenter objects through Dagger's Factory interface. It keeps five providers,
 * one per constructor parameter, and none is read until get runs. Each get reads every provider
 * and builds a new presenter from the results. create wraps the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.SeeHistoryContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SeeHistoryPresenter_Factory implements Factory<SeeHistoryPresenter> {
  /**
   * Only the provider is kept, so its value is looked up on each get.
   */
  private final Provider<SeeHistoryContract.Model> modelProvider;

  private final Provider<SeeHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SeeHistoryPresenter_Factory(Provider<SeeHistoryContract.Model> modelProvider,
                                     Provider<SeeHistoryContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                     Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Values are requested in constructor order. The five types all differ, so a mismatch would not
   * compile.
   */
  @Override
  public SeeHistoryPresenter get() {
    return new SeeHistoryPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static factory method that forwards the same providers to a new instance on every call.
   */
  public static SeeHistoryPresenter_Factory create(Provider<SeeHistoryContract.Model> modelProvider,
                                                   Provider<SeeHistoryContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                                   Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SeeHistoryPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
