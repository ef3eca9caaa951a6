/*
 * Creates OrderSubmitPresenter instances for dependency injection. It holds one Provider per
 * constructor argument and resolves them only inside get. The constructor and create only save the
 * providers, so no presenter or dependency exists until one is requested.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.OrderSubmitContract;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OrderSubmitPresenter_Factory implements Factory<OrderSubmitPresenter> {
  /**
   * The five providers line up with the presenter's constructor parameters in the same order.
   */
  private final Provider<OrderSubmitContract.Model> modelProvider;

  private final Provider<OrderSubmitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public OrderSubmitPresenter_Factory(
      Provider<OrderSubmitContract.Model> modelProvider,
      Provider<OrderSubmitContract.View> rootViewProvider,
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
  public OrderSubmitPresenter get() {
    return new OrderSubmitPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that forwards the same five providers, in order, to the constructor.
   */
  public static OrderSubmitPresenter_Factory create(
      Provider<OrderSubmitContract.Model> modelProvider,
      Provider<OrderSubmitContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new OrderSubmitPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
