/*
 * Pager of income fragments, one per tab title in mTitles, each created through
 * MineAccumulateIncomeFragment.getInstance with its title and position. setDatas replaces the
 * titles and refreshes the pager; with no titles the count is zero. setPrimaryItem records the
 * shown fragment in currentFragment and the one shown before it in latestFragment, so callers can
 * reach the visible page through getCurrentFragment.
 */
package com.melsaria.gxs.mvp.ui.user.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.melsaria.gxs.mvp.ui.user.fragment.MineAccumulateIncomeFragment;

import java.util.ArrayList;

public class MineAccumulateIncomeAdapter extends FragmentStatePagerAdapter {
    private ArrayList<CustomTabEntity> mTitles;
    private Fragment latestFragment;
    private Fragment currentFragment;

    public MineAccumulateIncomeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setDatas(ArrayList<CustomTabEntity> mTitles){
        this.mTitles = mTitles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions with no title get a fragment from the no-argument constructor instead of
        // failing.
        if(mTitles!=null){
            if(position<mTitles.size()){
                return MineAccumulateIncomeFragment.getInstance(mTitles.get(position).getTabTitle(),position);
            }else return new MineAccumulateIncomeFragment();
        }else{
            return new MineAccumulateIncomeFragment();
        }
    }

    @Override
    public int getCount() {
        return mTitles==null?0:mTitles.size();
    }

    /**
     * Returns the tab title at position, or null when there are no titles or the position is past
     * the end; getPageTitle returns an empty string in the same cases.
     */
    public String getItemData(int position) {
        if(mTitles!=null){
            if(position<mTitles.size()){
                return mTitles.get(position).getTabTitle();
            }
        }

        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The previous primary fragment is kept before being replaced. The pager can call this
        // again for the same page, and then both fields hold the same fragment.
        if (this.currentFragment != null) {
            this.latestFragment = this.currentFragment;
        }

        this.currentFragment = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(mTitles!=null){
            if(position<mTitles.size()){
                return mTitles.get(position).getTabTitle();
            }
        }
        return "";
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
