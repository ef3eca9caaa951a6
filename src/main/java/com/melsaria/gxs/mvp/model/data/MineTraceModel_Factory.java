/*
 * Creates MineTraceModel instances as a Dagger Factory. It resolves the repository manager, Gson
 * and Application from three stored Providers each time a model is requested, and it returns a
 * newly constructed model each time.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineTraceModel_Factory implements Factory<MineTraceModel> {
  /**
   * The Providers line up with the MineTraceModel constructor parameters, in order.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineTraceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call reads all three Providers and returns a new model. The factory caches nothing.
   */
  @Override
  public MineTraceModel get() {
    return new MineTraceModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static counterpart of the constructor. It expects the same Providers in the same order.
   */
  public static MineTraceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineTraceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
