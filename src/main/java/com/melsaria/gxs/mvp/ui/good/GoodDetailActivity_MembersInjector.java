/*
 * Dagger members injector for GoodDetailActivity: each injectMembers call takes a fresh presenter
 * from the provider and passes it to the base activity's injector, which sets it on the activity.
 */
package com.melsaria.gxs.mvp.ui.good;

import com.melsaria.gxs.di.presenter.GoodDetailPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDetailActivity_MembersInjector
    implements MembersInjector<GoodDetailActivity> {
  private final Provider<GoodDetailPresenter> mPresenterProvider;

  public GoodDetailActivity_MembersInjector(Provider<GoodDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<GoodDetailActivity> create(
      Provider<GoodDetailPresenter> mPresenterProvider) {
    return new GoodDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodDetailActivity instance) {
    HBaseActivity_MembersInjector.<GoodDetailPresenter>injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
