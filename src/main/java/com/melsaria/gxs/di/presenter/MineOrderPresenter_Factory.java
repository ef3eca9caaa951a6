/*
 * Creates MineOrderPresenter instances from five Dagger providers, one for each constructor
 * argument. Each get() call asks every provider for a value and builds a new presenter, so any
 * sharing of instances depends on how the providers are bound, not on this class.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 本类由程序创建, 请勿修改任何细节
public final class MineOrderPresenter_Factory implements Factory<MineOrderPresenter> {
  private final Provider<MineOrderContract.Model> modelProvider;

  private final Provider<MineOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public MineOrderPresenter_Factory(
      Provider<MineOrderContract.Model> modelProvider,
      Provider<MineOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {  
    this.modelProvider = modelProvider;  
    this.rootViewProvider = rootViewProvider;  
    this.handlerProvider = handlerProvider;  
    this.applicationProvider = applicationProvider;  
    this.appManagerProvider = appManagerProvider;  
  }

  @Override
  public MineOrderPresenter get() {  
    // The provider values are passed in the presenter constructor's parameter order, so any change
    // to that constructor must be matched here.
    return new MineOrderPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same five providers and returns a new
   * factory.
   */
  public static MineOrderPresenter_Factory create(
      Provider<MineOrderContract.Model> modelProvider,
      Provider<MineOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {  
    return new MineOrderPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
