/*
 * Dagger factory for SalerromModel that keeps one provider per constructor argument. In get it
 * pulls the repository manager, then Gson, then Application, and calls the three-argument injected
 * constructor with them.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalerromModel_Factory implements Factory<SalerromModel> {
  /**
   * Each provider is read only when get runs, never during construction of the factory.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SalerromModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks all three providers again and returns a new model; the factory does no caching
   * of its own.
   */
  @Override
  public SalerromModel get() {
    return new SalerromModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it takes the providers in the same order the
   * constructor expects.
   */
  public static SalerromModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SalerromModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
