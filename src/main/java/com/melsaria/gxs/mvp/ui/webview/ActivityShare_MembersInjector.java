/*
 * Sets ActivityShare's presenter. It holds a Provider of SharePresenter, and each injectMembers
 * call takes one instance from it and hands it to the base activity injector, which assigns
 * mPresenter.
 */
package com.melsaria.gxs.mvp.ui.webview;

import com.melsaria.gxs.di.presenter.SharePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityShare_MembersInjector implements MembersInjector<ActivityShare> {
  private final Provider<SharePresenter> mPresenterProvider;

  public ActivityShare_MembersInjector(Provider<SharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityShare> create(Provider<SharePresenter> mPresenterProvider) {
    return new ActivityShare_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityShare instance) {
    // Each call asks the provider again; whether that yields a fresh presenter depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
