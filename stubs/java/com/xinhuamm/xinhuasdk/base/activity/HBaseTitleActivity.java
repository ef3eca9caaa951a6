// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.base.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xinhuamm.xinhuasdk.R;
import com.xinhuamm.xinhuasdk.widget.emptylayout.EmptyLayout;
import com.xinhuamm.xinhuasdk.widget.titlebar.TitleBar;

/**
 * A base screen with a title bar (mTitleBar; its back button finishes the screen), a divider under
 * it (mViewDivider) and the screen's own layout (getContentLayoutId()) below, covered by the state
 * view mEmptyLayout when that is shown. All are in place before initWidget.
 */
public abstract class HBaseTitleActivity<P> extends HBaseActivity<P> {
    protected TitleBar mTitleBar;
    protected View mViewDivider;
    protected EmptyLayout mEmptyLayout;

    /** The screen's own layout, shown under the title bar. */
    protected abstract int getContentLayoutId();

    @Override
    protected int getContentView() {
        return R.layout.hbase_activity_title;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mTitleBar = findViewById(R.id.hbase_title_bar);
        mViewDivider = findViewById(R.id.hbase_view_divider);
        mEmptyLayout = findViewById(R.id.hbase_empty_layout);
        ViewGroup content = findViewById(R.id.hbase_content);
        int layoutId = getContentLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(this).inflate(layoutId, content, true);
            // The empty layout stays on top of the content.
            mEmptyLayout.bringToFront();
        }
    }
}
