// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout): a vertical layout holding one
// content view (a RecyclerView, ListView or any scrolling view, possibly inside a wrapper) under
// the refresh header of its view holder. Pulling down at the content's top begins refreshing;
// reaching the content's end (scrolling or swiping up) begins loading more, when the loading-more
// view is enabled. The delegate is told of both; endRefreshing/endLoadingMore end them.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * @return whether there is more to load; false ends loading at once
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGAMeiTuanRefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY;
    private boolean mDownAtTop;

    private boolean mPullDownRefreshEnable = true;
    private boolean mIsShowLoadingMoreView = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Puts the holder's header above the content.
     */
    public void setRefreshViewHolder(BGAMeiTuanRefreshViewHolder refreshViewHolder) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mFooterView = refreshViewHolder.getLoadMoreFooterView();
        if (mHeaderView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
        }
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    /**
     * Whether loading more happens (with its footer) when the content reaches its end.
     */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        setIsShowLoadingMoreView(enableLoadMore);
    }

    /**
     * The first other child is the content; it takes the room left by header and footer.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Any child after the first content view is ignored here; the library's layout throws when
        // it holds anything other than exactly one content child.
        if (child == mHeaderView || child == mFooterView || mContentView != null) {
            return;
        }
        mContentView = child;
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof LayoutParams && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            params.height = 0;
            ((LayoutParams) params).weight = 1;
        }
        View target = scrollTarget(child);
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    private static boolean isScrolling(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView;
    }

    private static View scrollTarget(View view) {
        if (isScrolling(view) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = scrollTarget(group.getChildAt(i));
            if (isScrolling(found)) {
                return found;
            }
        }
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View target = mContentView == null ? null : scrollTarget(mContentView);
        if (target != null && !mRefreshing) {
            int action = ev.getActionMasked();
            float dy = ev.getY() - mDownY;
            if (action == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
                mDownAtTop = !target.canScrollVertically(-1);
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (canPullDown() && dy > mTouchSlop) {
                    // The header is only made visible and swapped between images; unlike the
                    // library's, it does not move with the finger as the pull grows.
                    mRefreshViewHolder.changeToPullDown(dy > mRefreshDistance);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                if (canPullDown() && dy > mRefreshDistance && action == MotionEvent.ACTION_UP) {
                    beginRefreshing();
                } else {
                    if (canPullDown()) {
                        mRefreshViewHolder.changeToIdle();
                    }
                    if (action == MotionEvent.ACTION_UP && dy < -mTouchSlop && !target.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canPullDown() {
        return mDownAtTop && mPullDownRefreshEnable && mRefreshViewHolder != null && !mLoadingMore;
    }

    /**
     * Shows the refreshing header and tells the delegate.
     */
    public void beginRefreshing() {
        if (mRefreshing || mLoadingMore || mRefreshViewHolder == null) {
            return;
        }
        mRefreshing = true;
        mRefreshViewHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        mRefreshing = false;
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToIdle();
        }
    }

    /**
     * Asks the delegate to load more; if it has more, the footer shows until endLoadingMore.
     */
    public void beginLoadingMore() {
        if (mLoadingMore || mRefreshing || !mIsShowLoadingMoreView || mDelegate == null) {
            return;
        }
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = true;
            if (mFooterView != null) {
                if (mFooterView.getParent() == null) {
                    addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                mFooterView.setVisibility(VISIBLE);
            }
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }
}
