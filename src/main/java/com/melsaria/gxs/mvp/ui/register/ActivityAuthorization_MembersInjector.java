/*
 * Gives ActivityAuthorization its presenter: each injectMembers call asks the stored Provider for
 * an AuthorizationPresenter and passes it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter. The static create method builds the same object
 * as the constructor.
 */
package com.melsaria.gxs.mvp.ui.register;

import com.melsaria.gxs.di.presenter.AuthorizationPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityAuthorization_MembersInjector implements MembersInjector<ActivityAuthorization> {
  private final Provider<AuthorizationPresenter> mPresenterProvider;

  public ActivityAuthorization_MembersInjector(Provider<AuthorizationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityAuthorization> create(
      Provider<AuthorizationPresenter> mPresenterProvider) {
    return new ActivityAuthorization_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityAuthorization instance) {
    // Calling injectMembers twice asks the Provider twice; whether both calls yield the same
    // presenter depends on the Provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
