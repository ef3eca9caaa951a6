/*
 * Dagger injector for FragmentGoodList: injectMembers takes a GoodListPresenter from the provider
 * on each call and passes it, with the fragment, to
 * HBaseFragment_MembersInjector.injectMPresenter. The static create method builds the same
 * injector as the constructor.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

import com.melsaria.gxs.di.presenter.GoodListPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentGoodList_MembersInjector implements MembersInjector<FragmentGoodList> {
  private final Provider<GoodListPresenter> mPresenterProvider;

  public FragmentGoodList_MembersInjector(Provider<GoodListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentGoodList> create(
      Provider<GoodListPresenter> mPresenterProvider) {
    return new FragmentGoodList_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentGoodList instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
