/*
 * Dagger factory that builds SaleHistoryModel from a provider of the repository manager. create
 * wraps the provider, and get constructs a fresh model from it on each call.
 */
package com.melsaria.gxs.mvp.model.data;

import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleHistoryModel_Factory implements Factory<SaleHistoryModel> {
  /**
   * Read only inside get, so the repository manager is not requested when the factory itself is
   * built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SaleHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SaleHistoryModel get() {
    return new SaleHistoryModel(repositoryManagerProvider.get());
  }

  public static SaleHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SaleHistoryModel_Factory(repositoryManagerProvider);
  }
}
