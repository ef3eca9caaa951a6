/*
 * Dagger Factory for RelateAccountPresenter. It holds one Provider per constructor argument and
 * produces a new presenter on each call to get.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.RelateAccountContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RelateAccountPresenter_Factory
implements Factory<RelateAccountPresenter> {
  private final Provider<RelateAccountContract.Model> modelProvider;
  
  private final Provider<RelateAccountContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  /**
   * The five providers are kept as given, and none is called until a presenter is requested.
   */
  public RelateAccountPresenter_Factory(Provider<RelateAccountContract.Model> modelProvider, Provider<RelateAccountContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public RelateAccountPresenter get() {
    // Each call fetches the model, view, error handler, application and AppManager in that order
    // and constructs a new presenter. No instance is kept between calls.
    return new RelateAccountPresenter(this.modelProvider.get(), this.rootViewProvider.get(), this.handlerProvider.get(), this.applicationProvider.get(), this.appManagerProvider.get());
  }
  
  /**
   * Static counterpart of the constructor. It takes the same providers in the same order and
   * returns a new factory.
   */
  public static RelateAccountPresenter_Factory create(Provider<RelateAccountContract.Model> modelProvider, Provider<RelateAccountContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new RelateAccountPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
