/*
 * Supplies one MineOrderFragment per tab title to a view pager, building each page from its title
 * and index; setDatas replaces the titles and refreshes the pager. Each setPrimaryItem call stores
 * the page in currentFragment and moves the previous one into latestFragment.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.melsaria.gxs.mvp.ui.order.fragment.MineOrderFragment;

import java.util.ArrayList;

/**
 * 订单状态
 */
public class MineOrderPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<CustomTabEntity> mTitles;
    private Fragment currentFragment, latestFragment;
    public MineOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDatas(ArrayList<CustomTabEntity> titles) {
        this.mTitles = titles;
        notifyDataSetChanged();
    }


    @Override
    public Fragment getItem(int position) {
        // Positions past the titles, or calls made before setDatas, get a MineOrderFragment built
        // with its no-argument constructor.
        if (null != mTitles && position < mTitles.size()) {
            return MineOrderFragment.getInstance(mTitles.get(position).getTabTitle(), position);
        }
        return new MineOrderFragment();
    }

    @Override
    public int getCount() {
        // No pages exist until setDatas is given a list.
        return null == mTitles ? 0 : mTitles.size();
    }

    public String getItemData(int pos) {
        // Returns null when the position has no title.
        if (null != mTitles && pos < mTitles.size()) {
            return mTitles.get(pos).getTabTitle();
        }
        return null;
    }

    /**
     * The pager may call this repeatedly for the same page, in which case latestFragment and
     * currentFragment end up as the same fragment.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != null){
            latestFragment = currentFragment;
        }
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (null != mTitles && position < mTitles.size()) {
            return mTitles.get(position).getTabTitle();
        }
        // An out-of-range position gets an empty title.
        return "";
    }

    public Fragment getCurrentFragment(){
        return currentFragment;
    }


}
