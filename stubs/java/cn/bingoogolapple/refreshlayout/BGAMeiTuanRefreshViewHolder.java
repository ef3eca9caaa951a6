// Stand-in for BGARefreshLayout's BGAMeiTuanRefreshViewHolder (cn.bingoogolapple.refreshlayout):
// makes the refresh header (an image: the pull-down picture, then the refreshing animation) and,
// when load more is enabled, the "loading" footer of a BGARefreshLayout.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Unlike the library's class, which extends BGARefreshViewHolder, this stub has no base class, and
 * BGARefreshLayout here takes this type directly.
 */
public class BGAMeiTuanRefreshViewHolder {

    /**
     * Told when the header starts refreshing.
     */
    public interface PullRefreshListen {
        void onRefreshing();
    }

    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private FrameLayout mHeaderView;
    private ImageView mHeaderImage;
    private View mFooterView;
    private int mPullDownImageResource;
    private int mChangeToReleaseRefreshAnimResId;
    private int mRefreshingAnimResId;
    private PullRefreshListen mPullRefreshListen;

    public BGAMeiTuanRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setPullDownImageResource(int resId) {
        mPullDownImageResource = resId;
    }

    public void setChangeToReleaseRefreshAnimResId(int resId) {
        mChangeToReleaseRefreshAnimResId = resId;
    }

    public void setRefreshingAnimResId(int resId) {
        mRefreshingAnimResId = resId;
    }

    public void setOnPullRefreshListen(PullRefreshListen pullRefreshListen) {
        mPullRefreshListen = pullRefreshListen;
    }

    public View getRefreshHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = new FrameLayout(mContext);
            mHeaderImage = new ImageView(mContext);
            int size = dp(50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
            params.topMargin = dp(5);
            params.bottomMargin = dp(5);
            mHeaderView.addView(mHeaderImage, params);
            mHeaderView.setVisibility(View.GONE);
        }
        return mHeaderView;
    }

    /**
     * Null when load more was not enabled in the constructor.
     */
    public View getLoadMoreFooterView() {
        if (mFooterView == null && mIsLoadingMoreEnabled) {
            LinearLayout footer = new LinearLayout(mContext);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, dp(10), 0, dp(10));
            footer.addView(new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall));
            TextView label = new TextView(mContext);
            label.setText("加载中...");
            label.setPadding(dp(10), 0, 0, 0);
            footer.addView(label);
            footer.setVisibility(View.GONE);
            mFooterView = footer;
        }
        return mFooterView;
    }

    /**
     * The header while being pulled: the pull-down picture, or the release animation once far enough.
     */
    void changeToPullDown(boolean releaseToRefresh) {
        getRefreshHeaderView().setVisibility(View.VISIBLE);
        showImage(releaseToRefresh && mChangeToReleaseRefreshAnimResId != 0
                ? mChangeToReleaseRefreshAnimResId : mPullDownImageResource);
    }

    void changeToRefreshing() {
        getRefreshHeaderView().setVisibility(View.VISIBLE);
        showImage(mRefreshingAnimResId != 0 ? mRefreshingAnimResId : mPullDownImageResource);
        if (mPullRefreshListen != null) {
            mPullRefreshListen.onRefreshing();
        }
    }

    void changeToIdle() {
        Drawable drawable = mHeaderImage == null ? null : mHeaderImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        getRefreshHeaderView().setVisibility(View.GONE);
    }

    private void showImage(int resId) {
        if (resId == 0) {
            return;
        }
        mHeaderImage.setImageResource(resId);
        Drawable drawable = mHeaderImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
