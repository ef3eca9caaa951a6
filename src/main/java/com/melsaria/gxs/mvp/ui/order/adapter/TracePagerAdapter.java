/*
 * Backs a tabbed pager of order traces: setDatas supplies tab entities for titles and trace
 * entities for content, and getItem builds a TraceFragment per position with its trace entity
 * under the "data" argument. Because it extends FragmentStatePagerAdapter, fragments are created
 * on demand and their state saved when dropped. setPrimaryItem records the page the pager
 * currently shows so getCurrentFragment can hand it out.
 */
package com.melsaria.gxs.mvp.ui.order.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceItemEntity;
import com.melsaria.gxs.mvp.ui.order.fragment.TraceFragment;

import java.util.ArrayList;

public class TracePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<CustomTabEntity> mTitles;
    private ArrayList<OrderTraceItemEntity> mDatas;


    private Fragment latestFragment;

    private Fragment currentFragment;


    public TracePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores both lists by reference, not copied; mDatas needs at least as many entries as mTitles
     * because getItem indexes it by the same position, and the page count comes from mTitles
     * alone.
     */
    public void setDatas(ArrayList<CustomTabEntity> tabEntities, ArrayList<OrderTraceItemEntity> traceDatas) {
        this.mTitles = tabEntities;
        this.mDatas = traceDatas;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (mTitles != null && position < mTitles.size()) {
            TraceFragment tabItemFragment = new TraceFragment();

            Bundle arguments = new Bundle();
            arguments.putParcelable("data", mDatas.get(position));

            tabItemFragment.setArguments(arguments);
            return tabItemFragment;
        }
        // Out-of-range positions, or any position before data is set, get a TraceFragment with no
        // arguments.
        return new TraceFragment();
    }

    @Override
    public int getCount() {
        int count = mTitles == null ? 0 : mTitles.size();
        return count;
    }

    /**
     * Returns null when nothing is set or the position is past the end, whereas getPageTitle
     * returns an empty string in those cases.
     */
    public String getItemData(int position) {
        if (mTitles != null) {
            if (position < mTitles.size()) {
                return mTitles.get(position).getTabTitle();
            }
        }
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this repeatedly, also for the page already shown, so latestFragment can
        // end up holding the same fragment as currentFragment.
        if (currentFragment != null) {
            latestFragment = currentFragment;
        }
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && position < mTitles.size()) {
            return mTitles.get(position).getTabTitle();
        } else {
            return "";
        }
    }

    /**
     * Null until the pager has shown its first page.
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
