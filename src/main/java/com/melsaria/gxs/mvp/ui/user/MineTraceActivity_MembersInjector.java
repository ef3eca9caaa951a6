/*
 * Dagger members injector for the trace activity that places a presenter into its mPresenter field
 * through the base activity's injector. injectMembers asks the provider for a value on each call.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.MineTracePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineTraceActivity_MembersInjector implements MembersInjector<MineTraceActivity> {
  private final Provider<MineTracePresenter> mPresenterProvider;

  public MineTraceActivity_MembersInjector(Provider<MineTracePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineTraceActivity> create(
      Provider<MineTracePresenter> mPresenterProvider) {
    return new MineTraceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineTraceActivity instance) {
    // Delegates to the base class injector, since mPresenter is declared in HBaseActivity.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
