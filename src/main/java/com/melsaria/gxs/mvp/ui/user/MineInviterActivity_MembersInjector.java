/*
 * Gives a MineInviterActivity its presenter. create wraps a Provider of MineInviterPresenter, and
 * injectMembers takes one presenter from that provider and passes it to the base activity's
 * injectMPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.MineInviterPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineInviterActivity_MembersInjector implements MembersInjector<MineInviterActivity> {
  private final Provider<MineInviterPresenter> mPresenterProvider;

  public MineInviterActivity_MembersInjector(Provider<MineInviterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineInviterActivity> create(
      Provider<MineInviterPresenter> mPresenterProvider) {
    return new MineInviterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineInviterActivity instance) {
    // get() runs on every injectMembers call, so whether two activities share one presenter
    // depends on the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
