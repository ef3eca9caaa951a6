/*
 * Supplies MineAccumulateIncomePresenter instances to the dependency-injection graph. The
 * constructor only stores the five providers. get() then pulls one value from each, in the order
 * the presenter's constructor expects, and builds a new presenter on every call, so nothing is
 * cached here. create is a static equivalent of the constructor.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.MineAccumulateIncomeContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineAccumulateIncomePresenter_Factory implements Factory<MineAccumulateIncomePresenter> {
  private final Provider<MineAccumulateIncomeContract.Model> modelProvider;

  private final Provider<MineAccumulateIncomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MineAccumulateIncomePresenter_Factory(
      Provider<MineAccumulateIncomeContract.Model> modelProvider,
      Provider<MineAccumulateIncomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MineAccumulateIncomePresenter get() {
    // The providers are consulted on each call, so two get() results share a view or model only if
    // those providers return the same object.
    return new MineAccumulateIncomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  public static MineAccumulateIncomePresenter_Factory create(
      Provider<MineAccumulateIncomeContract.Model> modelProvider,
      Provider<MineAccumulateIncomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MineAccumulateIncomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
