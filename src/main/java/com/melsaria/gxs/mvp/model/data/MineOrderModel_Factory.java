/*
 * Creates MineOrderModel instances as a Dagger Factory. It resolves repository manager, Gson and
 * Application from stored Providers on every get, so it never returns a model it built earlier.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineOrderModel_Factory implements Factory<MineOrderModel> {
  /**
   * One Provider per constructor argument, kept in constructor order.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads all three Providers again on each call before constructing the model.
   */
  @Override
  public MineOrderModel get() {
    return new MineOrderModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wrapper for the constructor. The argument order must be repository manager, Gson,
   * Application.
   */
  public static MineOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineOrderModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
