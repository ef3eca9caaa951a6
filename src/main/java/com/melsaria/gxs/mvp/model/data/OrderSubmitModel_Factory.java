/*
 * Dagger Factory for OrderSubmitModel. On each get() it pulls the repository manager, the Gson and
 * the Application from their providers and constructs a new model. No instance is kept between
 * calls.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSubmitModel_Factory implements Factory<OrderSubmitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OrderSubmitModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A new model is built on every call. Provider order matches the constructor's parameter order.
   */
  @Override
  public OrderSubmitModel get() {
    return new OrderSubmitModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator that stores the three providers unchanged.
   */
  public static OrderSubmitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OrderSubmitModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
