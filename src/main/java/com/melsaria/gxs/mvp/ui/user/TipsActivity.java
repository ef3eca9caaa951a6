/*
 * Shows the activity_tips layout under a title bar whose left arrow closes the screen, and sets up
 * no dependency injection.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.os.Bundle;

import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class TipsActivity extends HBaseTitleActivity {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // The base setup runs first so that mTitleBar exists before it is configured.
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("安全Tips");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v -> finish());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tips;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
