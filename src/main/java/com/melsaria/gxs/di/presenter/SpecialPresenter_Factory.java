/*
 * Dagger factory for SpecialPresenter that holds one provider for each constructor argument.
 * Values are taken from the providers only when get is called, and each call builds a new
 * presenter. This class keeps no instance between calls, and create is a static equivalent of the
 * constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.SpecialContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialPresenter_Factory implements Factory<SpecialPresenter> {
  private final Provider<SpecialContract.Model> modelProvider;

  private final Provider<SpecialContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpecialPresenter_Factory(
      Provider<SpecialContract.Model> modelProvider,
      Provider<SpecialContract.View> rootViewProvider,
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
   * Resolves model, view, handler, application and app manager in that order and passes them
   * straight to the constructor.
   */
  @Override
  public SpecialPresenter get() {
    return new SpecialPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same as the constructor, with the same five providers in the same order.
   */
  public static SpecialPresenter_Factory create(
      Provider<SpecialContract.Model> modelProvider,
      Provider<SpecialContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new SpecialPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
