/*
 * Supplies SalerromPresenter instances through Dagger's Factory interface. It holds one Provider
 * for each of the five presenter constructor arguments. get pulls a value from every provider and
 * calls the constructor, so each call yields a new presenter. create is a static shortcut to the
 * constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.SalerromContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalerromPresenter_Factory implements Factory<SalerromPresenter> {
  /**
   * Providers are stored, not values, and none is queried until get runs.
   */
  private final Provider<SalerromContract.Model> modelProvider;

  private final Provider<SalerromContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SalerromPresenter_Factory(Provider<SalerromContract.Model> modelProvider,
                                   Provider<SalerromContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                   Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Queries each provider once per call, in the order model, view, error handler, application, app
   * manager.
   */
  @Override
  public SalerromPresenter get() {
    return new SalerromPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers; nothing is cached between calls.
   */
  public static SalerromPresenter_Factory create(Provider<SalerromContract.Model> modelProvider,
                                                 Provider<SalerromContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                                 Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SalerromPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
