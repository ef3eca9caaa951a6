/*
 * Builds MineInviterPresenter instances for dependency injection. The five providers are stored
 * untouched at construction. Each get() call reads one value from every provider, in constructor
 * order, and returns a new presenter, so reusing one presenter depends on a scope set by the
 * caller, not on this class. create forwards the same providers to the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.MineInviterContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineInviterPresenter_Factory implements Factory<MineInviterPresenter> {
  private final Provider<MineInviterContract.Model> modelProvider;

  private final Provider<MineInviterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MineInviterPresenter_Factory(Provider<MineInviterContract.Model> modelProvider,
      Provider<MineInviterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MineInviterPresenter get() {
    // If a provider throws, the exception escapes get() and no presenter is made; a null value is
    // passed on unchecked.
    return new MineInviterPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MineInviterPresenter_Factory create(Provider<MineInviterContract.Model> modelProvider,
      Provider<MineInviterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> appManagerProvider) {
    return new MineInviterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
