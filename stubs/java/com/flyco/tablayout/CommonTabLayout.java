// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout): a row of equal-width title
// tabs, one selected; a tap selects it and tells the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        removeAllViews();
        for (CustomTabEntity entity : tabEntitys) {
            TabStrip.addTab(this, entity.getTabTitle(), true, this::onTabClick);
        }
        if (mCurrentTab >= tabEntitys.size()) {
            mCurrentTab = 0;
        }
        TabStrip.select(this, mCurrentTab);
    }

    private void onTabClick(int position) {
        if (position != mCurrentTab) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else if (mListener != null) {
            mListener.onTabReselect(position);
        }
    }

    /**
     * Selects a tab without telling the listener.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        TabStrip.select(this, currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void showDot(int position) {
        if (position >= 0 && position < getChildCount()) {
            TabStrip.showDot((TextView) getChildAt(position), true);
        }
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < getChildCount()) {
            TabStrip.showDot((TextView) getChildAt(position), false);
        }
    }
}
