/*
 * Dagger Factory for RegisterMsgModel. On every get() it reads the repository manager, Gson and
 * Application providers and constructs a new model. Any scoping is left to whatever wraps the
 * factory.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterMsgModel_Factory implements Factory<RegisterMsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterMsgModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Reads the providers in constructor order and returns a fresh model each time.
   */
  @Override
  public RegisterMsgModel get() {
    return new RegisterMsgModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that stores the three providers as given.
   */
  public static RegisterMsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterMsgModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
