/*
 * Dagger members injector for ApplySaleActivity: it keeps a provider of ApplySalePresenter and, on
 * each injectMembers call, takes a value from it and stores it in the activity's presenter field
 * through the base activity's injector.
 */
package com.melsaria.gxs.mvp.ui.order;

import com.melsaria.gxs.di.presenter.ApplySalePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySaleActivity_MembersInjector implements MembersInjector<ApplySaleActivity> {
  private final Provider<ApplySalePresenter> mPresenterProvider;

  public ApplySaleActivity_MembersInjector(Provider<ApplySalePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplySaleActivity> create(
      Provider<ApplySalePresenter> mPresenterProvider) {
    return new ApplySaleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplySaleActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
