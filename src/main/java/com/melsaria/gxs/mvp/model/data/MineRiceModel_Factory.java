/*
 * Creates MineRiceModel instances as a Dagger Factory. It holds Providers for the repository
 * manager, Gson and Application, and it asks each of them again whenever a model is requested.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineRiceModel_Factory implements Factory<MineRiceModel> {
  /**
   * Each field supplies the matching MineRiceModel constructor argument, in the same position.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineRiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new MineRiceModel from fresh Provider values on every call. Nothing is reused.
   */
  @Override
  public MineRiceModel get() {
    return new MineRiceModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three Providers in the same order.
   */
  public static MineRiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineRiceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
