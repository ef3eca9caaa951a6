/*
 * Hosts one FragmentWebView in R.id.aw_fragment and hides the title bar. When the intent carries a
 * WebData under "data", the fragment receives it as its "data" argument.
 */
package com.melsaria.gxs.mvp.ui.webview;

import android.os.Bundle;
import android.view.View;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.webview.fragment.FragmentWebView;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class ActivityWebView extends BaseToolbarActivity {

    private FragmentWebView mFragmentWebView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * Empty: this activity injects nothing.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    WebData mData;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        fm = getSupportFragmentManager();
        // The instanceof test also rejects null and other types, so mData stays null and the
        // fragment gets no arguments.
        if (getIntent() != null && getIntent().getSerializableExtra("data") instanceof WebData) {
            mData = (WebData) getIntent().getSerializableExtra("data");
        }
        switchToWebView();
        mTitleBar.setVisibility(View.GONE);
    }

    public void switchToWebView() {
        // fm and ft are inherited fields; fm must be set, as initWidget does, before this runs.
        ft = fm.beginTransaction();
        // Looks up a fragment the manager already holds under its canonical-name tag, e.g. after
        // recreation, so a second copy is not added.
        if (mFragmentWebView == null) {
            mFragmentWebView = (FragmentWebView) fm.findFragmentByTag(FragmentWebView.class.getCanonicalName());
        }
        if (mFragmentWebView == null) {
            mFragmentWebView = new FragmentWebView();
            if (mData != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mData);
                mFragmentWebView.setArguments(bundle);
            }
            ft.add(R.id.aw_fragment, mFragmentWebView, FragmentWebView.class.getCanonicalName());
        }
        ft.show(mFragmentWebView);
        // Commits even after state has been saved, at the cost of losing the transaction if that
        // state is later restored.
        ft.commitAllowingStateLoss();
    }
}
