/*
 * Assigns a RelateAccountActivity's presenter. The constructor and create only store the provider.
 * Each injectMembers call takes a fresh value from the provider and passes it to the base-activity
 * injector, which sets mPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.RelateAccountPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RelateAccountActivity_MembersInjector implements MembersInjector<RelateAccountActivity> {
  private final Provider<RelateAccountPresenter> mPresenterProvider;

  public RelateAccountActivity_MembersInjector(Provider<RelateAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RelateAccountActivity> create(
      Provider<RelateAccountPresenter> mPresenterProvider) {
    return new RelateAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RelateAccountActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
