// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.xinhuamm.xinhuasdk.R;

/**
 * A title screen holding a paged list: a RecyclerView (vertical, with the adapter from
 * getRecyclerAdapter() and the decoration from getDividerItemDecoration(), none if null) inside
 * mRefreshLayout. The title bar starts hidden. Paging: mPage starts at 1 and isRefresh at true;
 * onLoadMore moves to the next page (mPage + 1, isRefresh false) before the screen requests it.
 */
public abstract class HBaseRecyclerViewActivity<P> extends HBaseTitleActivity<P> implements OnLoadMoreListener {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected int mPage = 1;
    protected boolean isRefresh = true;

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.hbase_recycler_view;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mRefreshLayout = findViewById(R.id.hbase_refresh_layout);
        mRecyclerView = findViewById(R.id.hbase_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mRecyclerView.setAdapter(getRecyclerAdapter());
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage++;
        isRefresh = false;
    }
}
