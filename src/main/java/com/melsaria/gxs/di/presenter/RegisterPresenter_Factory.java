/*
 * Dagger Factory for RegisterPresenter. It keeps five Providers and calls them again each time a
 * presenter is requested.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.RegisterContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenter_Factory
implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.Model> modelProvider;
  
  private final Provider<RegisterContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  /**
   * Only stores the providers. Resolving them waits until get.
   */
  public RegisterPresenter_Factory(Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public RegisterPresenter get() {
    // Builds a fresh presenter on every call, pulling one value from each provider in the
    // constructor's parameter order. Any single-instance behaviour must come from outside this
    // class.
    return new RegisterPresenter(this.modelProvider.get(), this.rootViewProvider.get(), this.handlerProvider.get(), this.applicationProvider.get(), this.appManagerProvider.get());
  }
  
  /**
   * Same as the constructor, exposed as a static method so callers can obtain the factory without
   * new.
   */
  public static RegisterPresenter_Factory create(Provider<RegisterContract.Model> modelProvider, Provider<RegisterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new RegisterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
