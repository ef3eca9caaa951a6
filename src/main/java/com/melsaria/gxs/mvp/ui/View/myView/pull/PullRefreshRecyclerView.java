/*
 * Wraps a RecyclerView inside the pull-to-refresh layout, gives it a vertical LinearLayoutManager
 * by default, and forwards the layout manager, adapter, scroll listeners and scroll position to
 * it. init runs from the superclass constructor, so the RecyclerView exists before any public
 * setter can be called.
 */
package com.melsaria.gxs.mvp.ui.View.myView.pull;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.melsaria.gxs.R;

public class PullRefreshRecyclerView extends PullRefreshView{
    private RecyclerView mRecyclerView;

    private LinearLayoutManager vLinearLayoutManager;
    public PullRefreshRecyclerView(Context context) {
        super(context);
    }
    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void init(Context context) {
        super.init(context);
        LayoutInflater.from(context).inflate(R.layout.layout_pull_refresh_recyclerview, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        vLinearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // The default is vertical and not reversed; setLayoutManager can replace it later.
        mRecyclerView.setLayoutManager(vLinearLayoutManager);

    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        mRecyclerView.setLayoutManager(layout);
    };
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    };

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        // This adds a listener rather than replacing one, so each call registers one more
        // listener.
        mRecyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void setOnScrollChangeListener(View.OnScrollChangeListener onScrollChangeListener) {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the listener
        // is ignored.
        if (Build.VERSION.SDK_INT >= 23){
            mRecyclerView.setOnScrollChangeListener(onScrollChangeListener);
        }
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public void scrollToPosition(int position){
        this.mRecyclerView.scrollToPosition(position);
    }
    @Override
    public void removeAllViews() {

    }
}
