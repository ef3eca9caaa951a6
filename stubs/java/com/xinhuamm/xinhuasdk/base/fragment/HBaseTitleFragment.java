// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xinhuamm.xinhuasdk.R;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;
import com.xinhuamm.xinhuasdk.widget.titlebar.TitleBar;

/**
 * A base fragment with a title bar (mTitleBar), a divider (mViewDivider) and its own layout
 * (getContentLayoutId()) below, covered by the state view mEmptyLayout when that is shown.
 */
public abstract class HBaseTitleFragment<P> extends HBaseFragment<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;
    protected EmptyLayout mEmptyLayout;

    /** The fragment's own layout, shown under the title bar. */
    protected abstract int getContentLayoutId();

    @Override
    protected int getLayoutId() {
        return R.layout.hbase_activity_title;
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container) {
        View root = super.createRootView(inflater, container);
        mTitleBar = root.findViewById(R.id.hbase_title_bar);
        mViewDivider = root.findViewById(R.id.hbase_view_divider);
        mEmptyLayout = root.findViewById(R.id.hbase_empty_layout);
        ViewGroup content = root.findViewById(R.id.hbase_content);
        int layoutId = getContentLayoutId();
        if (layoutId != 0) {
            inflater.inflate(layoutId, content, true);
            // The empty layout stays on top of the content.
            mEmptyLayout.bringToFront();
        }
        return root;
    }
}
