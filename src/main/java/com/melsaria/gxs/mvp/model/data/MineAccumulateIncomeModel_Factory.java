/*
 * Creates MineAccumulateIncomeModel instances as a Dagger Factory. It takes the repository
 * manager, Gson and Application from three stored Providers each time get runs. The static create
 * method is an equivalent way to build the factory.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineAccumulateIncomeModel_Factory implements Factory<MineAccumulateIncomeModel> {
  /**
   * Each Provider supplies one constructor argument, listed in constructor order.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineAccumulateIncomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks all three Providers again and returns a newly built model. Nothing is cached at
   * this level.
   */
  @Override
  public MineAccumulateIncomeModel get() {
    return new MineAccumulateIncomeModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps the constructor. The Providers must be given in the order repository manager, Gson,
   * Application.
   */
  public static MineAccumulateIncomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineAccumulateIncomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
