/*
 * Configures a BGARefreshLayout with an animated header and makes it its own delegate, which
 * passes begin-refresh and begin-load-more events to a single IXListViewListener. Both
 * constructors call init, and subclasses extend init to inflate their content; load-more starts
 * hidden. Callers end each cycle with refreshComplete or loadMoreComplete, and setHasMoreData sets
 * what the load-more callback returns.
 */
package com.melsaria.gxs.mvp.ui.View.myView.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.bingoogolapple.refreshlayout.BGAMeiTuanRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsaria.gxs.R;

public class PullRefreshView extends BGARefreshLayout implements BGARefreshLayout.BGARefreshLayoutDelegate {

   private BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder;//美团刷新

    public IXListViewListener listViewListener;

    /**
     * This value is returned from the load-more callback and stays true until
     * setHasMoreData(false).
     */
    private boolean isEndLoadMore = true;
    public PullRefreshView(Context context) {
        super(context);
        init(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        // The layout sends its refresh and load-more events back to this object.
        setDelegate(this);

        meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(context, true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.drawable.bee_1);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bee_pull_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.bee_pull_refresh);
        // The header is transparent, so whatever lies behind the layout shows through it.
        meiTuanRefreshViewHolder.getRefreshHeaderView().setBackgroundResource(android.R.color.transparent);

        setRefreshViewHolder(meiTuanRefreshViewHolder);

        setClickable(false);
        setFocusable(false);
        setEnableLoadMore(false);
    }
    @Override
    public void setEnableLoadMore(boolean isShowLoadingMoreView) {
      // This shows or hides the loading-more footer; init passes false.
      setIsShowLoadingMoreView(isShowLoadingMoreView);
    }

    public void setEnableRefreshing(boolean enableRefreshing) {
        setPullDownRefreshEnable(enableRefreshing);
    }
    public void setIXListViewListener(IXListViewListener iXListViewListener) {
        this.listViewListener = iXListViewListener;
    }
    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // endRefreshing runs 500 ms later on the view's message queue, so the refreshing header
        // stays up at least that long after this call.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRefreshing();
            }
        }, 500);
    }
    public void loadMoreComplete() {
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                endLoadingMore();
            }
        }, 500);
    }

    /**
     * 设置是否有更多数据
     * @param hasMore
     */
    public void setHasMoreData(boolean hasMore) {
        // This changes only later load-more return values; starting a refresh does not reset the
        // flag.
        isEndLoadMore = hasMore;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (listViewListener != null) {
            listViewListener.onRefresh(refreshLayout);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (listViewListener != null) {
            listViewListener.onLoadMore(refreshLayout);
        }
        // The listener runs first. The flag then tells the layout whether to enter its
        // loading-more state, and false means there is no more data to load.
        return isEndLoadMore;
    }



    public interface IXListViewListener {
        void onRefresh(BGARefreshLayout refreshLayout);

        void onLoadMore(BGARefreshLayout refreshLayout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setOnPullRefreshListen(BGAMeiTuanRefreshViewHolder.PullRefreshListen pullRefreshListen){
        if (meiTuanRefreshViewHolder != null){
            meiTuanRefreshViewHolder.setOnPullRefreshListen(pullRefreshListen);
        }
    }
    public BGARefreshLayout getRefreshLayout(){
        return this;
    }

}
