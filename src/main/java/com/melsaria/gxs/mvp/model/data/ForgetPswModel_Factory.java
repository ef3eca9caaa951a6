/*
 * Dagger factory for ForgetPswModel that calls the model's injected constructor with one value
 * from each of its three providers on every get().
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ForgetPswModel on every get(); caching is up to whoever holds this factory.
 */
public final class ForgetPswModel_Factory implements Factory<ForgetPswModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForgetPswModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgetPswModel get() {
    // Arguments are evaluated left to right, so the repository manager is fetched first, then
    // Gson, then Application, once each per get().
    return new ForgetPswModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static entry for wiring the graph; it stores the providers and triggers no construction until
   * get().
   */
  public static ForgetPswModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForgetPswModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
