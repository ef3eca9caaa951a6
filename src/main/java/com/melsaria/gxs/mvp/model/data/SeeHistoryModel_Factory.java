/*
 * Dagger factory for SeeHistoryModel. create stores a repository manager provider, and get builds
 * a new model from it whenever it is called.
 */
package com.melsaria.gxs.mvp.model.data;

import com.xinhuamm.xinhuasdk.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeHistoryModel_Factory implements Factory<SeeHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SeeHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SeeHistoryModel get() {
    return new SeeHistoryModel(repositoryManagerProvider.get());
  }

  public static SeeHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SeeHistoryModel_Factory(repositoryManagerProvider);
  }
}
