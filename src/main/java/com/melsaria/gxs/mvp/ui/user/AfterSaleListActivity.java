/*
 * Shows a paged list of after-sale orders with load-more but no pull-to-refresh. Dagger injects a
 * MineOrderPresenter in setupActivityComponent. initWidget requests the first page, and each
 * onLoadMore requests another, both passing 4 and the base class's mPage. The presenter answers
 * through handleOrderData, which replaces or appends adapter data or shows the empty state. The
 * other contract callbacks are empty here.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerMineOrderComponent;
import com.melsaria.gxs.di.module.MineOrderModule;
import com.melsaria.gxs.di.presenter.MineOrderPresenter;
import com.melsaria.gxs.mvp.contract.MineOrderContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.model.entity.order.OrderListEntity;
import com.melsaria.gxs.mvp.model.entity.order.OrderReasonEntity;
import com.melsaria.gxs.mvp.ui.user.adapter.AfterSaleListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xinhuamm.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AfterSaleListActivity extends HBaseRecyclerViewActivity<MineOrderPresenter> implements MineOrderContract.View {

    AfterSaleListAdapter mAdapter;

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The adapter is kept in mAdapter so handleOrderData can replace or append items; the base
        // class gets the same instance.
        mAdapter = new AfterSaleListAdapter();
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMineOrderComponent.builder()
                .appComponent(appComponent)
                .mineOrderModule(new MineOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setTitle("售后列表");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(view -> finish());

        // With refresh turned off, data arrives only from the first request and from load-more.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        // The 4 here must match the one in onLoadMore so that every page comes from the same list.
        mPresenter.getOrderData(4, mPage);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mEmptyLayout.setDrawableNoData(R.drawable.order_nodata);

        // The empty-state button opens MainActivity and posts EventMain(1) on the default
        // EventBus.
        mEmptyLayout.findViewById(R.id.btnGo).setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
            EventMain eventMain = new EventMain(1);
            EventBus.getDefault().post(eventMain);
        });
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // The base onLoadMore runs before the request, so any change it makes to mPage or
        // isRefresh is already in place when the request is built.
        super.onLoadMore(layout);
        mPresenter.getOrderData(4, mPage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only load-more is finished here, because refresh is disabled and never starts.
        mRefreshLayout.finishLoadMore();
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
    public void showNoData(String message) {

    }

    @Override
    public void handleOrderData(OrderListEntity entity) {
        // A null entity or null results ends paging. On the first load or a refresh it clears the
        // list and shows the no-data layout with its go button. On a later page it only turns off
        // load-more, so the existing rows stay.
        if (entity == null || entity.getResults() == null) {
            if (isRefresh) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorMessage("暂无订单");
                mEmptyLayout.findViewById(R.id.btnGo).setVisibility(View.VISIBLE);
                mAdapter.replaceData(new ArrayList<>());
            } else {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // Non-null results, even an empty list, hide the empty layout, then replace or append
            // depending on isRefresh.
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (isRefresh) {
                mAdapter.replaceData(entity.getResults());
            } else {
                mAdapter.addData(entity.getResults());
            }
        }
    }

    @Override
    public void handleReasonData(List<OrderReasonEntity> reason) {

    }

    @Override
    public void handleUpdateOrderStatus(BaseResult baseResult) {

    }
}
