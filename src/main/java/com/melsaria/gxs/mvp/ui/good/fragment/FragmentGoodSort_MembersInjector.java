/*
 * Injects a FragmentGoodSort's presenter. It holds a Provider of GoodSortPresenter, and each
 * injectMembers call takes one presenter from it and stores it in the fragment through the base
 * fragment's injector. create is a static factory that does the same as the constructor.
 */
package com.melsaria.gxs.mvp.ui.good.fragment;

import com.melsaria.gxs.di.presenter.GoodSortPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MissingModifier")
public final class FragmentGoodSort_MembersInjector implements MembersInjector<FragmentGoodSort> {
  private final Provider<GoodSortPresenter> mPresenterProvider;

  public FragmentGoodSort_MembersInjector(Provider<GoodSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentGoodSort> create(
      Provider<GoodSortPresenter> mPresenterProvider) {
    return new FragmentGoodSort_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentGoodSort instance) {
    // The presenter comes from the provider at injection time, so whether each fragment gets a
    // fresh instance depends on how that provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
