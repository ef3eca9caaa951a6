/*
 * Builds AddressAddModel instances for Dagger from three providers. The providers are stored at
 * construction, and each get() reads all of them to call the model's three-argument constructor.
 */
package com.melsaria.gxs.mvp.model.data;

import android.app.Application;

import com.google.gson.Gson;
import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument of AddressAddModel; none is read until get() runs.
 */
public final class AddressAddModel_Factory implements Factory<AddressAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddressAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
                                 Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressAddModel get() {
    // Each call creates a new model and reads the providers in the order repository manager, Gson,
    // Application, which matches the constructor's parameter order.
    return new AddressAddModel(
        repositoryManagerProvider.get(),
        gsonProvider.get(),
        applicationProvider.get());
  }

  /**
   * Static shortcut that does exactly what the constructor does, with the same three providers in
   * the same order.
   */
  public static AddressAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddressAddModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
