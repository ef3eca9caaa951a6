/*
 * Supplies OrderTraceActivity's presenter through Dagger. injectMembers takes a TracePresenter
 * from the provider and stores it via HBaseActivity_MembersInjector.injectMPresenter, which fills
 * the presenter field declared in the base activity.
 */
package com.melsaria.gxs.mvp.ui.order;

import com.melsaria.gxs.di.presenter.TracePresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTraceActivity_MembersInjector implements MembersInjector<OrderTraceActivity> {
  private final Provider<TracePresenter> mPresenterProvider;

  public OrderTraceActivity_MembersInjector(Provider<TracePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderTraceActivity> create(
      Provider<TracePresenter> mPresenterProvider) {
    return new OrderTraceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderTraceActivity instance) {
    // get() is called on each injection. Whether that returns a new presenter or a shared one
    // depends on the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
