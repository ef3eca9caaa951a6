/*
 * Assigns a PwdPayActivity's presenter. The constructor and create only store the provider. Each
 * injectMembers call asks the provider for a PwdPayPresenter and hands it to the base-activity
 * injector, which sets mPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.PwdPayPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdPayActivity_MembersInjector implements MembersInjector<PwdPayActivity> {
  private final Provider<PwdPayPresenter> mPresenterProvider;

  public PwdPayActivity_MembersInjector(Provider<PwdPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdPayActivity> create(
      Provider<PwdPayPresenter> mPresenterProvider) {
    return new PwdPayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdPayActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
