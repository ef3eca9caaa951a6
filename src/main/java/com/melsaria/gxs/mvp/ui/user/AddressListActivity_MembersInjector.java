/*
 * Gives an AddressListActivity its presenter. The Provider passed in through the constructor or
 * create is stored. Each injectMembers call takes one presenter from it and passes it to the base
 * activity's injector, which sets the activity's presenter field.
 */
package com.melsaria.gxs.mvp.ui.user;

import com.melsaria.gxs.di.presenter.AddressListPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<AddressListPresenter> mPresenterProvider;

  public AddressListActivity_MembersInjector(Provider<AddressListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<AddressListPresenter> mPresenterProvider) {
    return new AddressListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // A new get() runs on every injection, so whether two activities share a presenter depends on
    // how the Provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
