/*
 * Dagger MembersInjector for BaseLoginFragment. It holds a LoginPresenter provider and, for each
 * instance it injects, passes a presenter from provider.get() to
 * HBaseFragment_MembersInjector.injectMPresenter. The static create method builds an injector
 * around the given provider.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

import com.melsaria.gxs.di.presenter.LoginPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginFragment_MembersInjector implements MembersInjector<BaseLoginFragment> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public BaseLoginFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BaseLoginFragment> create(Provider<LoginPresenter> mPresenterProvider) {
        return new BaseLoginFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseLoginFragment instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
