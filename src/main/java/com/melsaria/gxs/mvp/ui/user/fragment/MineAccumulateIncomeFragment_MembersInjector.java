/*
 * Supplies the fragment's presenter. injectMembers takes an instance from the provider on every
 * call and passes it to HBaseFragment_MembersInjector.injectMPresenter, which stores it in the
 * base class field.
 */
package com.melsaria.gxs.mvp.ui.user.fragment;

import com.melsaria.gxs.di.presenter.MineAccumulateIncomePresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineAccumulateIncomeFragment_MembersInjector implements MembersInjector<MineAccumulateIncomeFragment> {
  private final Provider<MineAccumulateIncomePresenter> mPresenterProvider;

  public MineAccumulateIncomeFragment_MembersInjector(
      Provider<MineAccumulateIncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory, same as calling the constructor.
   */
  public static MembersInjector<MineAccumulateIncomeFragment> create(
      Provider<MineAccumulateIncomePresenter> mPresenterProvider) {
    return new MineAccumulateIncomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineAccumulateIncomeFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
