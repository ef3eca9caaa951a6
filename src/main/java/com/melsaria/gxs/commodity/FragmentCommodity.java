/*
 * Fragment that shows a pull-to-refresh recycler list backed by the commodity-details adapter in
 * no-data mode. getViewById wires the view, adapter and refresh listener once the layout has been
 * inflated. Refresh and load-more both end at once without fetching anything, and getData and
 * getArgumentData are empty.
 */
package com.melsaria.gxs.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshView;
import com.melsaria.gxs.mvp.ui.base.BaseFragment;
import com.melsaria.gxs.mvp.ui.base.adapter.BaseModeType;

/**
 * 商品
 */

public class FragmentCommodity extends BaseFragment {
    private PullRefreshRecyclerView vPullRefreshRecyclerView;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_commodity;
    }

    @Override
    protected void getViewById(View view) {
        vPullRefreshRecyclerView = (PullRefreshRecyclerView) view.findViewById(R.id.fc_recyclerView);
        AdapterCommodityDetails mAdapter = new AdapterCommodityDetails(getContext());
        vPullRefreshRecyclerView.setAdapter(mAdapter);
        // The mode is set after the adapter is attached, so the list starts in its no-data state.
        mAdapter.setBaseMode(BaseModeType.NO_DATA);

        vPullRefreshRecyclerView.setIXListViewListener(new PullRefreshView.IXListViewListener() {

            @Override
            public void onRefresh(BGARefreshLayout refreshLayout) {
                // Completing right away stops the pull indicator, since no request is made.
                vPullRefreshRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore(BGARefreshLayout refreshLayout) {
                vPullRefreshRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * Opens the given activity class with this fragment's host activity as the context.
     */
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void getArgumentData(Bundle bundles) {

    }
}
