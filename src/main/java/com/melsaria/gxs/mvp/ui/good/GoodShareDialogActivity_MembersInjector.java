/*
 * Gives GoodShareDialogActivity its presenter: injectMembers takes a presenter from the provider
 * and stores it through the base activity's presenter injector.
 */
package com.melsaria.gxs.mvp.ui.good;

import com.melsaria.gxs.di.presenter.GoodSharePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on each injectMembers call.
 */
public final class GoodShareDialogActivity_MembersInjector implements MembersInjector<GoodShareDialogActivity> {
  /**
   * Supplies the presenter for each injection.
   */
  private final Provider<GoodSharePresenter> mPresenterProvider;

  public GoodShareDialogActivity_MembersInjector(Provider<GoodSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodShareDialogActivity> create(Provider<GoodSharePresenter> mPresenterProvider) {
    return new GoodShareDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodShareDialogActivity instance) {
    // The provider is asked again on every call, and nothing else on the activity is injected
    // here.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
