/*
 * Screen that shows the activity_user layout on the base toolbar activity and calls initUI from
 * initWidget; its initUI override adds nothing to the base behavior.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.os.Bundle;

import com.melsaria.gxs.R;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class ActivityUser extends BaseToolbarActivity {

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
        return R.layout.activity_user;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
