/*
 * Supplies PaymentPresenter instances to Dagger. Five Providers are stored at construction. get()
 * pulls one value from each in the constructor's parameter order: model, view, error handler,
 * application, app manager. get() keeps no instance of its own, so every call builds a new
 * presenter. create is a static shorthand for the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.PaymentContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<PaymentContract.Model> modelProvider;

  private final Provider<PaymentContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public PaymentPresenter_Factory(
      Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View> rootViewProvider,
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
   * Asks every provider again on each call, so an unscoped provider yields fresh values for the
   * new presenter. The argument positions all have distinct types, so a swapped order would not
   * compile.
   */
  @Override
  public PaymentPresenter get() {
    return new PaymentPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static PaymentPresenter_Factory create(
      Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new PaymentPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
