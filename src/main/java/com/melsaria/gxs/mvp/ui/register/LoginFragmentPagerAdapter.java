/*
 * Provides the pages of the login pager: position i shows the i-th fragment from the constructor's
 * list under the i-th of two fixed tab titles. FragmentPagerAdapter keeps each fragment that
 * getItem returns in the fragment manager. getItem is therefore only called for a position that
 * has no stored fragment yet.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsaria.gxs.mvp.ui.register.fragment.BaseLoginFragment;

import java.util.List;

class LoginFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private static final String[] mTitles = new String[]{"用户名登录", "快捷登录"};
    private List<BaseLoginFragment> loginFragments;

    public LoginFragmentPagerAdapter(FragmentManager fm, Context context, List<BaseLoginFragment> fragments) {
        super(fm);
        this.context = context;
        this.loginFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return loginFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, not the list, so the list must hold at least two
        // fragments or getItem fails for a missing position.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
