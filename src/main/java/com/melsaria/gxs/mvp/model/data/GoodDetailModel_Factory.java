/*
 * Dagger factory for GoodDetailModel that builds a model from its three providers on every get().
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodDetailModel on every get(); caching is up to whoever holds this factory.
 */
public final class GoodDetailModel_Factory implements Factory<GoodDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodDetailModel get() {
    // The providers are called left to right, repository manager, then Gson, then Application,
    // once each per get().
    return new GoodDetailModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only wraps the providers; calling create builds nothing until get() is invoked.
   */
  public static GoodDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodDetailModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
