/*
 * Dagger factory for GoodDetailConpoursModel that always uses the three-argument constructor, so
 * models it builds have Gson and Application set.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodDetailConpoursModel on every get(); caching is up to whoever holds this factory.
 */
public final class GoodDetailConpoursModel_Factory implements Factory<GoodDetailConpoursModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodDetailConpoursModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodDetailConpoursModel get() {
    // Each get() calls the repository manager, Gson and Application providers once, in that order,
    // and returns a new model instance.
    return new GoodDetailConpoursModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Stores the providers for later; no model or dependency is produced until get().
   */
  public static GoodDetailConpoursModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodDetailConpoursModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
