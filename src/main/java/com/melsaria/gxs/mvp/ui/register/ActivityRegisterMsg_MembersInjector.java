/*
 * Injects the RegisterMsgPresenter that Dagger uses for ActivityRegisterMsg. The provider passed
 * in is kept. Each injectMembers call takes one presenter from it and gives it to the base
 * activity's injector, which sets the inherited presenter field.
 */
package com.melsaria.gxs.mvp.ui.register;

import com.melsaria.gxs.di.presenter.RegisterMsgPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityRegisterMsg_MembersInjector implements MembersInjector<ActivityRegisterMsg> {
  private final Provider<RegisterMsgPresenter> mPresenterProvider;

  public ActivityRegisterMsg_MembersInjector(Provider<RegisterMsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityRegisterMsg> create(
      Provider<RegisterMsgPresenter> mPresenterProvider) {
    return new ActivityRegisterMsg_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityRegisterMsg instance) {
    // A new get per injected instance, so whether two screens share a presenter depends on how the
    // provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
