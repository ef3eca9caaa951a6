/*
 * Gives ActivityRegister its RegisterPresenter through Dagger's MembersInjector contract. The
 * stored provider is asked for a presenter on each injectMembers call, and the base activity
 * injector assigns it.
 */
package com.melsaria.gxs.mvp.ui.register;

import com.melsaria.gxs.di.presenter.RegisterPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRegister_MembersInjector implements MembersInjector<ActivityRegister> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public ActivityRegister_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityRegister> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new ActivityRegister_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityRegister instance) {
    // Fetches the presenter at injection time, not at construction, so the provider is not
    // consulted until an activity is injected.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
