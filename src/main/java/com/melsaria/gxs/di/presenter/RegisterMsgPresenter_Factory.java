/*
 * Dagger Factory that builds a RegisterMsgPresenter from five Providers. The providers are handed
 * in once through create or the constructor and read again on each call to get.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterMsgPresenter_Factory
implements Factory<RegisterMsgPresenter> {
  private final Provider<RegisterMsgContract.Model> modelProvider;
  
  private final Provider<RegisterMsgContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> handlerProvider;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<AppManager> appManagerProvider;
  
  /**
   * The providers are stored but not resolved here, so nothing is fetched until get runs.
   */
  public RegisterMsgPresenter_Factory(Provider<RegisterMsgContract.Model> modelProvider, Provider<RegisterMsgContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }
  
  @Override
  public RegisterMsgPresenter get() {
    // Each call takes one value from every provider, in constructor order, and returns a new
    // presenter. This class caches no instance itself.
    return new RegisterMsgPresenter(this.modelProvider.get(), this.rootViewProvider.get(), this.handlerProvider.get(), this.applicationProvider.get(), this.appManagerProvider.get());
  }
  
  /**
   * Static entry point that wraps the constructor with the same five providers in the same order.
   */
  public static RegisterMsgPresenter_Factory create(Provider<RegisterMsgContract.Model> modelProvider, Provider<RegisterMsgContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new RegisterMsgPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
