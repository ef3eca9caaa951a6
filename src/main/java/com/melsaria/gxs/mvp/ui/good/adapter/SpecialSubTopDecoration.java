/*
 * Tracks, on every redraw, the first visible row of a goods-detail list and the nearest header row
 * at or above it, while drawing nothing itself. onDrawOver stores the list's AdapterGoodDetail in
 * mAdapter and gets the first visible adapter position for the current layout manager. It passes
 * that position to the registered GroupInfoCallback, then walks upward to find the header and
 * keeps it in mStickyHeadPosition. A row counts as a header when its view type is at least
 * GoodDetailTopEntity.TOP_TYPE. isStickyHead and findStickyHeadPosition read mAdapter, so they
 * depend on onDrawOver having set it first.
 */
package com.melsaria.gxs.mvp.ui.good.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.melsaria.gxs.mvp.ui.good.entity.GoodDetailTopEntity;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

public class SpecialSubTopDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int mStickyHeadPosition;
    private int mHeaderHeight;
    private AdapterGoodDetail mAdapter;
    private int mDividerHeight = 0;
    /**
     * Scratch array for a staggered grid's per-span first positions; it is reallocated on each
     * lookup to match the current span count.
     */
    private int[] mInto;

    public SpecialSubTopDecoration(Context context) {
        this.mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
    }

    /**
     * GridLayoutManager is checked before LinearLayoutManager because the grid class is a
     * subclass; both give the same single position. Any other manager type yields 0.
     */
    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int position = 0;
        if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            mInto = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(mInto);
            // Takes the smallest position over all spans, e.g. span results {4, 2} give 2; a span
            // with no item reports RecyclerView.NO_POSITION (-1), which then wins the minimum.
            position = Integer.MAX_VALUE;
            for (int pos : mInto) {
                position = Math.min(pos, position);
            }
        }

        return position;
    }

    private boolean isStickyHead(RecyclerView recyclerView, View view) {
        int position = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION means the view has no adapter position yet or any more, so it cannot be a
        // header.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int itemType = mAdapter.getItemViewType(position);
        // Uses >= rather than == because header view types are TOP_TYPE plus the entry's index, so
        // indexes 0, 1 and 2 give 999, 1000 and 1001.
        return itemType >= GoodDetailTopEntity.TOP_TYPE;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(c, recyclerView, state);

        if (recyclerView.getAdapter() == null) {
            return;
        }

        // The cast throws ClassCastException for any other adapter class.
        mAdapter = (AdapterGoodDetail) recyclerView.getAdapter();
        // 顶部第一个可见的item位置
        int position = findFirstVisiblePosition(recyclerView.getLayoutManager());
        int itemCount = mAdapter.getItemCount();
        // Stops when the found position lies past the last item, e.g. the 0 that an unsupported
        // manager returns while the adapter is empty; a -1 position (no visible item) goes on.
        if (position >= itemCount) {
            return;
        }
        // 距顶部50dp处的item
        float groupY = UiUtils.dip2px(mContext, 50) + 0.01f;
        // Probes the horizontal middle of the canvas at the 50dp line; findChildViewUnder returns
        // the child whose bounds contain that point.
        int nextX = c.getWidth() / 2;
        View tvGroupView = recyclerView.findChildViewUnder(nextX, groupY);
        boolean isStickyHead = isStickyHead(recyclerView, tvGroupView);
        if (isStickyHead && tvGroupView.getTop() > 0) {
            groupY = tvGroupView.getTop() - UiUtils.dip2px(mContext, 50);
        }

        if (mCallback != null) {
            // Receives the raw first position, which is -1 when the manager has no visible item.
            mCallback.getTopLayoutPosition(position);
        }

        if (position >= 0) {
            int stickyHeadPosition = findStickyHeadPosition(position);
            // mStickyHeadPosition is only overwritten when a header exists, so a position above
            // every header keeps the last one found (initially 0).
            if (stickyHeadPosition >= 0
                    && mStickyHeadPosition != stickyHeadPosition) {
                mStickyHeadPosition = stickyHeadPosition;
            }
        }
    }

    private int findStickyHeadPosition(int itemPosition) {
        // Scans from the given position down to 0 and returns the first header met, e.g. headers
        // at 0 and 5 with position 7 give 5; -1 when there is none. Cost grows with the distance
        // to the header.
        for (int adapterPosition = itemPosition; adapterPosition >= 0; adapterPosition--) {
            int itemType = mAdapter.getItemViewType(adapterPosition);
            if (itemType >= GoodDetailTopEntity.TOP_TYPE) {
                return adapterPosition;
            }
        }
        return -1;
    }

    GroupInfoCallback mCallback;

    /**
     * Implemented by the host to learn the first visible adapter position on each redraw.
     */
    public interface GroupInfoCallback {
        void getTopLayoutPosition(int position);
    }

    public void setCallback(GroupInfoCallback callBack) {
        this.mCallback = callBack;
    }
}
