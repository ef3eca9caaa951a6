/*
 * Assigns a SaleHistoryActivity's presenter. The constructor and create only store the provider.
 * Each injectMembers call gets a SaleHistoryPresenter from the provider and hands it to the
 * base-activity injector, which sets mPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.SaleHistoryPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaleHistoryActivity_MembersInjector implements MembersInjector<SaleHistoryActivity> {
  private final Provider<SaleHistoryPresenter> mPresenterProvider;

  public SaleHistoryActivity_MembersInjector(Provider<SaleHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SaleHistoryActivity> create(
      Provider<SaleHistoryPresenter> mPresenterProvider) {
    return new SaleHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleHistoryActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
