/*
 * Gives a MineRiceActivity its presenter. create wraps a Provider of MineRicePresenter, and each
 * injectMembers call takes a presenter from that provider and hands it to the base activity's
 * injectMPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.MineRicePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineRiceActivity_MembersInjector implements MembersInjector<MineRiceActivity> {
  private final Provider<MineRicePresenter> mPresenterProvider;

  public MineRiceActivity_MembersInjector(Provider<MineRicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineRiceActivity> create(
      Provider<MineRicePresenter> mPresenterProvider) {
    return new MineRiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineRiceActivity instance) {
    // The presenter is the only member injected here.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
