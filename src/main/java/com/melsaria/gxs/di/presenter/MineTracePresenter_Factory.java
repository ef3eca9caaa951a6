/*
 * Builds MineTracePresenter instances for dependency injection. It holds one Provider per
 * constructor argument and resolves them only when a presenter is asked for. Neither create nor
 * the constructor resolves any dependency; they only store the providers.
 */
package com.melsaria.gxs.di.presenter;

import android.app.Application;

import com.melsaria.gxs.mvp.contract.MineTraceContact;
import com.xinhuamm.xinhuasdk.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MineTracePresenter_Factory implements Factory<MineTracePresenter> {
  /**
   * The five providers match the presenter's constructor parameters in number and order.
   */
  private final Provider<MineTraceContact.Model> modelProvider;

  private final Provider<MineTraceContact.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public MineTracePresenter_Factory(
      Provider<MineTraceContact.Model> modelProvider,
      Provider<MineTraceContact.View> rootViewProvider,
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
  public MineTracePresenter get() {
    return new MineTracePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor that takes the same providers in the same order.
   */
  public static MineTracePresenter_Factory create(
      Provider<MineTraceContact.Model> modelProvider,
      Provider<MineTraceContact.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new MineTracePresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, appManagerProvider);
  }
}
