/*
 * Produces SettingPresenter instances through Dagger's Factory interface. The factory holds one
 * Provider per presenter constructor argument. get asks each of them for a value and passes the
 * five values to the constructor, so every call builds a new presenter. create is a static path to
 * the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.SettingContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * Providers are held as given and queried only inside get.
   */
  private final Provider<SettingContract.Model> modelProvider;

  private final Provider<SettingContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingPresenter_Factory(Provider<SettingContract.Model> modelProvider,
                                  Provider<SettingContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                  Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call queries all five providers in constructor order and returns a separate presenter.
   */
  @Override
  public SettingPresenter get() {
    return new SettingPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Forwards the providers to a new factory; no instance is shared between calls.
   */
  public static SettingPresenter_Factory create(Provider<SettingContract.Model> modelProvider,
                                                Provider<SettingContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
                                                Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new SettingPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
