/*
 * Two-tab income screen: a CommonTabLayout and a ViewPager backed by MineAccumulateIncomeAdapter
 * share the same two TabEntity items, whose titles come from titleArr. Each widget's selection
 * listener moves the other, keeping the tab and the page in step. The page shown first comes from
 * the intent's status extra, and a custom back arrow replaces the hidden title bar.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.user.adapter.MineAccumulateIncomeAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

public class AccumulatedIncomeActivity extends HBaseTitleActivity {
    @BindView(R.id.slidingTab_accumulateincome)
    CommonTabLayout mSlidingTabAccumulatedIncom;
    @BindView(R.id.viewPager_accumulatedincome)
    ViewPager mViewPagerAccumulatedIncome;
    @BindView(R.id.ll_left_arrow)
    LinearLayout mLLLeftArrow;
    /**
     * Tab positions; they also serve as indexes into titleArr and as values for the status extra.
     */
    public static final int ACCUMULATE_SALE = 0;
    public static final int SALE_WAIT = 1;
    MineAccumulateIncomeAdapter pagerAdapter;
    private String[] titleArr=new String[]{"累计收益","待入账"};
    private ArrayList<CustomTabEntity> mTitle=new ArrayList<>();
    /**
     * Stays 0 (ACCUMULATE_SALE) when no status extra is passed.
     */
    private int status;
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mLLLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccumulatedIncomeActivity.this.finish();
            }
        });
        mViewDivider.setVisibility(View.GONE);
        mTitle.add(new TabEntity(ACCUMULATE_SALE));
        mTitle.add(new TabEntity(SALE_WAIT));
        pagerAdapter = new MineAccumulateIncomeAdapter(getSupportFragmentManager());
        // The adapter and the tab strip are given the same list, so the pages and tabs are built
        // from the same entries.
        pagerAdapter.setDatas(mTitle);
        mViewPagerAccumulatedIncome.setAdapter(pagerAdapter);
        mSlidingTabAccumulatedIncom.setTabData(mTitle);
        if (getIntent() != null){
            // The current value of status, 0, is the fallback; passing status=1 (SALE_WAIT) opens
            // the 待入账 tab.
            status = getIntent().getIntExtra("status", this.status);
        }
        // Syncing runs both ways: a swipe updates the tab strip, and a tab tap moves the pager.
        mViewPagerAccumulatedIncome.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mSlidingTabAccumulatedIncom.setCurrentTab(position);
            }
        });
        mSlidingTabAccumulatedIncom.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPagerAccumulatedIncome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Set after the listeners are attached, so starting on page 1 also highlights tab 1.
        mViewPagerAccumulatedIncome.setCurrentItem(status);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_accumulatedincome;
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
    private class TabEntity implements CustomTabEntity {
        int position;
        public TabEntity(int position){
            this.position=position;
        }
        @Override
        public String getTabTitle() {
            // Position 0 maps to 累计收益 and position 1 to 待入账; only these two positions are valid.
            return titleArr[position];
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    };
}
