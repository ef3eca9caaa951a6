/*
 * Creates MineInviterModel objects as a Dagger Factory. It reads the repository manager, Gson and
 * Application from Providers stored at construction, and it builds a new model on each get.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineInviterModel_Factory implements Factory<MineInviterModel> {
  /**
   * The Providers match the three MineInviterModel constructor parameters, one to one and in the
   * same order.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MineInviterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Pulls a value from every Provider on each call, so a Provider that returns new objects yields
   * a fully new model each time.
   */
  @Override
  public MineInviterModel get() {
    return new MineInviterModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same Provider order.
   */
  public static MineInviterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MineInviterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
