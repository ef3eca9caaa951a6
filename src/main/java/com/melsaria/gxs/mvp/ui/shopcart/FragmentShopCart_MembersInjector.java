/*
 * Fills FragmentShopCart's presenter when Dagger injects it. It holds a ShopCartPresenter
 * provider, and injectMembers takes a value from that provider and sets it on the fragment through
 * HBaseFragment_MembersInjector.injectMPresenter. The static create method is the same as calling
 * the constructor.
 */
package com.melsaria.gxs.mvp.ui.shopcart;

import com.melsaria.gxs.di.presenter.ShopCartPresenter;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class FragmentShopCart_MembersInjector implements MembersInjector<FragmentShopCart> {
    private final Provider<ShopCartPresenter> mPresenterProvider;

    public FragmentShopCart_MembersInjector(Provider<ShopCartPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FragmentShopCart> create(Provider<ShopCartPresenter> mPresenterProvider) {
        return new FragmentShopCart_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FragmentShopCart instance) {
        HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
