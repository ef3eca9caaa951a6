/*
 * Shows the user's orders as four tabbed pages and keeps a ViewPager and a CommonTabLayout
 * pointing at the same page. initWidget builds one TabEntity per title and hands that one list to
 * both the pager adapter and the tab layout. It then registers a listener in each direction so
 * that swiping moves the tab and tapping a tab moves the pager. Last, it opens the page named by
 * the "status" intent extra. The screen closes itself when an after-sale success event arrives.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.model.entity.event.ApplySaleSucEntity;
import com.melsaria.gxs.mvp.ui.View.CancelOrderWindow;
import com.melsaria.gxs.mvp.ui.order.adapter.MineOrderPagerAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class MineOrderActivity extends HBaseTitleActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.slidingTab)
    CommonTabLayout tabLayout;
    /**
     * TabEntity.position indexes this array, so the four TabEntity objects added in initWidget
     * need exactly these four entries.
     */
    private String[] titleArr = {"全部", "待付款", "待收货", "已完成"};

    @BindView(R.id.cancelOrder)
    public CancelOrderWindow cancelOrder;

    MineOrderPagerAdapter pagerAdapter;
    private ArrayList<CustomTabEntity> mTitle = new ArrayList<>();
    private int status;

    /**
     * Tab entry that reads its title from titleArr by position; returning 0 for both icon ids
     * gives tabs with no icon resource.
     */
    private class TabEntity implements CustomTabEntity {
        int position;
        public TabEntity(int position) {
            this.position = position;
        }
        @Override
        public String getTabTitle() {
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
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setTitle("我的订单");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(view -> finish());

        mTitle.add(new TabEntity(0));
        mTitle.add(new TabEntity(1));
        mTitle.add(new TabEntity(2));
        mTitle.add(new TabEntity(3));
        pagerAdapter = new MineOrderPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setDatas(mTitle);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabData(mTitle);
        if(getIntent() != null){
            // The field starts at 0, so a missing extra opens the first page; ViewPager clamps an
            // out-of-range value to a valid page.
            status = getIntent().getIntExtra("status", status);
        }
        // Swiping selects the matching tab, and the tab listener below moves the pager when a tab
        // is tapped.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.setCurrentTab(position);
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        // This runs after both listeners are registered, so a start page other than 0 also moves
        // the tab indicator through onPageSelected.
        viewPager.setCurrentItem(status);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Index 1 is the second tab; the dot is shown with showDot and removed with hideMsg.
     */
    public void showRedDot(boolean show) {
        if (show) {
            tabLayout.showDot(1);
        } else {
            tabLayout.hideMsg(1);
        }
    }

    /**
     * Closes the order list when an after-sale application succeeds.
     */
    @Subscriber
    public void onApplySaleEvent(ApplySaleSucEntity entity) {
        finish();
    }
}
