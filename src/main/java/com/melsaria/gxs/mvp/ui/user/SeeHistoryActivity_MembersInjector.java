/*
 * Injects SeeHistoryActivity's SeeHistoryPresenter. create wraps a presenter provider, and
 * injectMembers pulls one presenter from it and passes that presenter, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.SeeHistoryPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each injectMembers call.
 */
public final class SeeHistoryActivity_MembersInjector implements MembersInjector<SeeHistoryActivity> {
  /**
   * Kept for the injector's whole life. get() runs once per injectMembers call, so the provider's
   * scope decides whether calls share a presenter.
   */
  private final Provider<SeeHistoryPresenter> mPresenterProvider;

  public SeeHistoryActivity_MembersInjector(Provider<SeeHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SeeHistoryActivity> create(Provider<SeeHistoryPresenter> mPresenterProvider) {
    return new SeeHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeeHistoryActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
