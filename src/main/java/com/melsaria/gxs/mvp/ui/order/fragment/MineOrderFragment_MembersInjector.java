/*
 * Injects a MineOrderPresenter from a provider into a MineOrderFragment by handing it to the base
 * fragment's presenter injector.
 */
package com.melsaria.gxs.mvp.ui.order.fragment;

import com.melsaria.gxs.di.presenter.MineOrderPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineOrderFragment_MembersInjector implements MembersInjector<MineOrderFragment> {
  private final Provider<MineOrderPresenter> mPresenterProvider;

  public MineOrderFragment_MembersInjector(Provider<MineOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineOrderFragment> create(
      Provider<MineOrderPresenter> mPresenterProvider) {
    return new MineOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineOrderFragment instance) {
    // Calls get() once per injection; whether this yields a new presenter depends on the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
