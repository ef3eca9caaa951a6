/*
 * Gives ActivitySpecial its presenter. injectMembers takes a SpecialPresenter from the provider
 * and passes it, with the activity, to HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.melsaria.gxs.mvp.ui.special;

import com.melsaria.gxs.di.presenter.SpecialPresenter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivitySpecial_MembersInjector implements MembersInjector<ActivitySpecial> {
  private final Provider<SpecialPresenter> mPresenterProvider;

  public ActivitySpecial_MembersInjector(Provider<SpecialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActivitySpecial> create(
      Provider<SpecialPresenter> mPresenterProvider) {
    return new ActivitySpecial_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitySpecial instance) {
    // The provider is asked at injection time, not at construction, so the provider decides
    // whether presenter instances are shared.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
