/*
 * Injects ActivityPayment's presenter: injectMembers takes a PaymentPresenter from the provider
 * and stores it in the activity through the base activity's injector, which is how mPresenter gets
 * set before the checkout makes requests.
 */
package com.melsaria.gxs.mvp.ui.payment;

import com.melsaria.gxs.di.presenter.PaymentPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityPayment_MembersInjector implements MembersInjector<ActivityPayment> {
  private final Provider<PaymentPresenter> mPresenterProvider;

  public ActivityPayment_MembersInjector(Provider<PaymentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivityPayment> create(
      Provider<PaymentPresenter> mPresenterProvider) {
    return new ActivityPayment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityPayment instance) {
    // The provider is read on each injection, so whether the presenter is shared depends on how
    // the provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
