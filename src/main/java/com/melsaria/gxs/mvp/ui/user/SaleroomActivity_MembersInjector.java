/*
 * Injects SaleroomActivity's SalerromPresenter. create wraps a presenter provider, and
 * injectMembers pulls one presenter from it and passes that presenter, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.SalerromPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each injectMembers call.
 */
public final class SaleroomActivity_MembersInjector implements MembersInjector<SaleroomActivity> {
  /**
   * Kept for the injector's whole life. get() runs once per injectMembers call, so the provider's
   * scope decides whether calls share a presenter.
   */
  private final Provider<SalerromPresenter> mPresenterProvider;

  public SaleroomActivity_MembersInjector(Provider<SalerromPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SaleroomActivity> create(Provider<SalerromPresenter> mPresenterProvider) {
    return new SaleroomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SaleroomActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
