/*
 * Builds ApplySaleModel for Dagger by reading the three stored providers and passing their values
 * to the model's three-argument constructor.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each provider supplies one argument of ApplySaleModel's injected constructor.
 */
public final class ApplySaleModel_Factory implements Factory<ApplySaleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ApplySaleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApplySaleModel get() {
    // A new model is created on each call; the provider order matches the constructor's
    // parameters: repository manager, Gson, Application.
    return new ApplySaleModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static ApplySaleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ApplySaleModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
