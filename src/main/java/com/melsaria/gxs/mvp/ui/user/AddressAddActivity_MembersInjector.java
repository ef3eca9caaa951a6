/*
 * Supplies AddressAddActivity's presenter by holding a Provider of AddressAddPresenter. On each
 * injectMembers call it takes an instance from that provider and passes it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter. create only wraps the provider in a new
 * injector.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.AddressAddPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressAddActivity_MembersInjector implements MembersInjector<AddressAddActivity> {
  private final Provider<AddressAddPresenter> mPresenterProvider;

  public AddressAddActivity_MembersInjector(Provider<AddressAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressAddActivity> create(
      Provider<AddressAddPresenter> mPresenterProvider) {
    return new AddressAddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressAddActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
