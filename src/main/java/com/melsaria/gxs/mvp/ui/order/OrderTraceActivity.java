/*
 * Shows the shipment trace of one order, with one tab per package. initWidget reads the "orderSn"
 * extra, attaches an empty TracePagerAdapter to the ViewPager and the sliding tab strip, and asks
 * the presenter for the trace data. The presenter answers through handleTraceData. That method
 * builds one tab entry per sub-list item and hands the entries and the sub list to the adapter.
 * The remaining view callbacks do nothing.
 */
package com.melsaria.gxs.mvp.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.tools.NumberToZnStr;
import com.melsaria.gxs.di.component.DaggerTraceComponent;
import com.melsaria.gxs.di.module.TraceModule;
import com.melsaria.gxs.di.presenter.TracePresenter;
import com.melsaria.gxs.mvp.contract.TraceContract;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderTraceItemEntity;
import com.melsaria.gxs.mvp.ui.order.adapter.TracePagerAdapter;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;

public class OrderTraceActivity extends HBaseTitleActivity<TracePresenter> implements TraceContract.View {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTab)
    SlidingTabLayout tabLayout;
    TracePagerAdapter mAdapter;
    private String orderSn;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // This injection assigns mPresenter, which initWidget calls to request the trace data.
        DaggerTraceComponent.builder().appComponent(appComponent).traceModule(new TraceModule(this)).build().inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_trace;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("订单跟踪");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_back);
        mTitleBar.setLeftBtnOnClickListen(v -> {
            OrderTraceActivity.this.finish();
        });
        // If the extra is missing, orderSn is null and is passed to the presenter as it is.
        orderSn = getIntent().getStringExtra("orderSn");
        mAdapter = new TracePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // setViewPager reads the pager's adapter to build its tabs, so the adapter is attached
        // first.
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The result comes back asynchronously through handleTraceData. Until then the pager and
        // tabs stay empty.
        mPresenter.getTraceData(orderSn);
    }

    @Override
    public void handleTraceData(OrderTraceEntity data) {
        // Null data or an empty sub list leaves the tabs and pages as they were.
        if (data != null) {
            ArrayList<OrderTraceItemEntity> subList = data.getSubList();
            if (subList != null && subList.size() > 0) {
                ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                for (int i = 0; i < subList.size(); i++) {
                    // There is one entry per package, indexed from zero. For example, three sub
                    // items produce tab positions 0, 1 and 2.
                    mTabEntities.add(new TabEntity(i));
                }
                mAdapter.setDatas(mTabEntities, subList);
                // The tab strip does not watch the adapter, so it is told to rebuild its tabs once
                // the adapter holds the new data.
                tabLayout.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showNoData(String text) {

    }

    /**
     * Tab model whose title is derived from the tab's zero-based position in the package list.
     */
    private class TabEntity implements CustomTabEntity {
        int position;

        public TabEntity(int position) {
            this.position = position;
        }

        @Override
        public String getTabTitle() {
            // The title is the fixed prefix followed by num2Chinese of the one-based index, so
            // position 0 is shown with num2Chinese(1).
            return "包裹" + NumberToZnStr.num2Chinese(position + 1);
        }

        @Override
        public int getTabSelectedIcon() {
            // An icon id of 0 means the tab has no icon, in both the selected and the unselected
            // state.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }
}
