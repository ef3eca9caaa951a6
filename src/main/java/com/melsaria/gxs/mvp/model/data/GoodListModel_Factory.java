/*
 * Dagger Factory that builds GoodListModel by calling its @Inject constructor with one value taken
 * from each of three providers. get() constructs a fresh model on each call, and create() is a
 * static shorthand for the constructor that takes the same three providers.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GoodListModel on every get(); caching is up to whoever holds this factory.
 */
public final class GoodListModel_Factory implements Factory<GoodListModel> {
  /**
   * The providers are kept rather than their values, so each get() draws its dependencies when the
   * model is built, not when the factory is made.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodListModel get() {
    return new GoodListModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  public static GoodListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
