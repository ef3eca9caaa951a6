/*
 * Shows R.layout.activity_scrollview inside the base toolbar activity; no Dagger component is set
 * up. initWidget runs the base setup first and then initUI, which only defers to the superclass.
 */
package com.melsaria.gxs.commodity;

import android.os.Bundle;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 商品详情
 */

public class ActivityCommodityDetails extends BaseToolbarActivity {

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_scrollview;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

}
