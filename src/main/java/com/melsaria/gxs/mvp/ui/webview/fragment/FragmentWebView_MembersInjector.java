/*
 * Injects FragmentWebView's dependencies by taking a SharePresenter from the provider and handing
 * it to the base fragment's injectMPresenter. The create factory and the constructor both just
 * store the provider.
 */
package com.melsaria.gxs.mvp.ui.webview.fragment;

import com.melsaria.gxs.di.presenter.SharePresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentWebView_MembersInjector implements MembersInjector<FragmentWebView> {
  private final Provider<SharePresenter> mPresenterProvider;

  public FragmentWebView_MembersInjector(Provider<SharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FragmentWebView> create(Provider<SharePresenter> mPresenterProvider) {
    return new FragmentWebView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FragmentWebView instance) {
    // The presenter is requested from the provider on each injection call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
