/*
 * Injects a FragmentHome's presenter. Each injectMembers call takes a HomePresenter from the held
 * provider and stores it in the fragment through the base fragment's injector. create is a static
 * factory that does the same as the constructor.
 */
package com.melsaria.gxs.mvp.ui.home;

import com.melsaria.gxs.di.presenter.HomePresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("MissingModifier")
public final class FragmentHome_MembersInjector implements MembersInjector<FragmentHome> {
  private final Provider<HomePresenter> mPresenterProvider;

  public FragmentHome_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentHome> create(Provider<HomePresenter> mPresenterProvider) {
    return new FragmentHome_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentHome instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
