/*
 * Gives an AreaSelectActivity its presenter. The Provider passed in through the constructor or
 * create is stored. Each injectMembers call takes one presenter from it and passes it to the base
 * activity's injector, which sets the activity's presenter field.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.AreaSelectPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaSelectActivity_MembersInjector implements MembersInjector<AreaSelectActivity> {
  private final Provider<AreaSelectPresenter> mPresenterProvider;

  public AreaSelectActivity_MembersInjector(Provider<AreaSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AreaSelectActivity> create(
      Provider<AreaSelectPresenter> mPresenterProvider) {
    return new AreaSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AreaSelectActivity instance) {
    // A new get() runs on every injection, so sharing depends on how the Provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
