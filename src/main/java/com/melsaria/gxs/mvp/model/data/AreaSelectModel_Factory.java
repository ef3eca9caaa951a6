/*
 * Creates AreaSelectModel instances for Dagger from three stored providers, which get() reads to
 * call the model's three-argument constructor.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider field corresponds to one constructor argument of AreaSelectModel.
 */
public final class AreaSelectModel_Factory implements Factory<AreaSelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AreaSelectModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                 Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AreaSelectModel get() {
    // Each call builds a new model, reading providers in constructor order: repository manager,
    // Gson, Application.
    return new AreaSelectModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static factory that behaves the same as the constructor with these providers.
   */
  public static AreaSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AreaSelectModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
