/*
 * Supplies the fragment's presenter: create wraps a provider, and each injectMembers call takes
 * one presenter from it and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.melsaria.gxs.mvp.ui.order.fragment;

import com.melsaria.gxs.di.presenter.OrderSubmitPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSubmitOrder_MembersInjector implements MembersInjector<FragmentSubmitOrder> {
  private final Provider<OrderSubmitPresenter> mPresenterProvider;

  public FragmentSubmitOrder_MembersInjector(Provider<OrderSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentSubmitOrder> create(Provider<OrderSubmitPresenter> mPresenterProvider) {
    return new FragmentSubmitOrder_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentSubmitOrder instance) {
    // A presenter is obtained from the provider on every call, so injecting twice may assign a
    // different instance.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
