/*
 * Gives ActivityForgetPsw its presenter: each injectMembers call asks the stored Provider for a
 * ForgetPswPresenter and passes it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter. The static create method builds the same object
 * as the constructor, and the Provider reference never changes after construction.
 */
package com.melsaria.gxs.mvp.ui.register;

import com.melsaria.gxs.di.presenter.ForgetPswPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityForgetPsw_MembersInjector implements MembersInjector<ActivityForgetPsw> {
  private final Provider<ForgetPswPresenter> mPresenterProvider;

  public ActivityForgetPsw_MembersInjector(Provider<ForgetPswPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityForgetPsw> create(
      Provider<ForgetPswPresenter> mPresenterProvider) {
    return new ActivityForgetPsw_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityForgetPsw instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
