/*
 * Creates MineRicePresenter instances from five Dagger providers, one for each constructor
 * argument. Each get() call asks every provider for a value and constructs a new presenter, so any
 * reuse of instances depends on how the providers are bound.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.MineRiceContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

// 本类由程序创建, 请勿修改任何细节
public final class MineRicePresenter_Factory implements Factory<MineRicePresenter> {
  private final Provider<MineRiceContract.Model> modelProvider;

  private final Provider<MineRiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers; they are queried in get(), not here.
   */
  public MineRicePresenter_Factory(
      Provider<MineRiceContract.Model> modelProvider,
      Provider<MineRiceContract.View> rootViewProvider,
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
  public MineRicePresenter get() {  
    // The provider values follow MineRicePresenter's constructor order, so a change to that
    // constructor must be mirrored here.
    return new MineRicePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same five providers.
   */
  public static MineRicePresenter_Factory create(
      Provider<MineRiceContract.Model> modelProvider,
      Provider<MineRiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {  
    return new MineRicePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
