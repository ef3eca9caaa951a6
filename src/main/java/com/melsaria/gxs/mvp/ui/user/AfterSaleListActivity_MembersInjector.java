package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.MineOrderPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AfterSaleListActivity through the base activity's injector, because the presenter field
 * belongs to HBaseActivity.
 */
public final class AfterSaleListActivity_MembersInjector implements MembersInjector<AfterSaleListActivity> {
  private final Provider<MineOrderPresenter> mPresenterProvider;

  public AfterSaleListActivity_MembersInjector(Provider<MineOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterSaleListActivity> create(
      Provider<MineOrderPresenter> mPresenterProvider) {
    return new AfterSaleListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterSaleListActivity instance) {
    // Calls get() on every injection; whether instances are shared depends on the provider's
    // scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
