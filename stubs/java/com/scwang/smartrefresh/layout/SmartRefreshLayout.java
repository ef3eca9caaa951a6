// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): holds one content view (a
// RecyclerView or any scrolling view) above a load-more footer. Reaching the content's end
// (scrolling or swiping up) calls the load-more listener, when load more is enabled;
// finishLoadMore ends that state. (The app turns pull-to-refresh off and sets no refresh
// listener, so there is none here.)
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stacks the content and a plain footer with a progress bar and label in a vertical LinearLayout,
 * and only shows or hides that footer; SmartRefreshLayout lays out header, content and footer
 * itself and drags the footer into view as the content is pulled past its end.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final View mFooter;
    private View mContent;
    private final int mTouchSlop;
    private float mDownY;

    private boolean mEnableLoadMore = true;
    private boolean mLoading;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = footerView(context);
    }

    private static View footerView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        view.addView(progress);
        TextView label = new TextView(context);
        label.setText("正在加载...");
        label.setPadding(padding, 0, 0, 0);
        view.addView(label);
        view.setVisibility(GONE);
        return view;
    }

    /**
     * The first other child is the content; it takes the room left by the footer.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == mFooter || mContent != null) {
            return;
        }
        mContent = child;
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
                        beginLoadMore();
                    }
                }
            });
        }
    }

    private static View scrollTarget(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = scrollTarget(group.getChildAt(i));
            if (found instanceof RecyclerView || found instanceof AbsListView || found instanceof ScrollView) {
                return found;
            }
        }
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View target = mContent == null ? null : scrollTarget(mContent);
        if (target != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mDownY = ev.getY();
            } else if (action == MotionEvent.ACTION_UP
                    && ev.getY() - mDownY < -mTouchSlop && !target.canScrollVertically(1)) {
                beginLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void beginLoadMore() {
        if (mEnableLoadMore && !mLoading && mLoadMoreListener != null) {
            mLoading = true;
            if (mFooter.getParent() == null) {
                addView(mFooter, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mFooter.setVisibility(VISIBLE);
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Nothing to switch: there is no pull-to-refresh without a refresh listener.
     */
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // The footer is hidden at once, without the library's closing animation.
        mLoading = false;
        mFooter.setVisibility(GONE);
        return this;
    }
}
