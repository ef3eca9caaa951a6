/*
 * Dagger member injector for AfterSaleActivity. It takes a presenter from the provider and stores
 * it in the activity's mPresenter field through the base activity's injector.
 */
package com.melsaria.gxs.mvp.ui.order;

import com.melsaria.gxs.di.presenter.AfterSalePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AfterSaleActivity_MembersInjector implements MembersInjector<AfterSaleActivity> {
  private final Provider<AfterSalePresenter> mPresenterProvider;

  public AfterSaleActivity_MembersInjector(Provider<AfterSalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AfterSaleActivity> create(
      Provider<AfterSalePresenter> mPresenterProvider) {
    return new AfterSaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AfterSaleActivity instance) {
    // A provider may return a new presenter on each call, and only the base class field receives
    // it.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
