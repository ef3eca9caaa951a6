/*
 * Lets Dagger create AddressAddPresenter. The five Providers are stored when the factory is built,
 * and each is asked for its value only when get() runs.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.AddressAddContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressAddPresenter_Factory implements Factory<AddressAddPresenter> {
  private final Provider<AddressAddContract.Model> modelProvider;

  private final Provider<AddressAddContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddressAddPresenter_Factory(
      Provider<AddressAddContract.Model> modelProvider,
      Provider<AddressAddContract.View> rootViewProvider,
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
   * Builds a new presenter on every call with fresh provider values. The arguments follow the
   * constructor order: model, view, error handler, application, app manager. Any change to that
   * constructor needs the same change here.
   */
  @Override
  public AddressAddPresenter get() {
    return new AddressAddPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; the providers pass through unchanged.
   */
  public static AddressAddPresenter_Factory create(
      Provider<AddressAddContract.Model> modelProvider,
      Provider<AddressAddContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressAddPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
