/*
 * Title-bar screen for the message center. The back arrow finishes the activity, the message row
 * only shows a toast, and the rice row opens MineRiceActivity. Dependency setup is empty, so no
 * presenter is injected.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.utils.HToast;

public class MessageCenterActivity extends HBaseTitleActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setTitle("消息中心");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v ->{
            finish();
        });
    }

    /**
     * The clicked view's id picks the action; any other id matches no case and is ignored.
     */
    @OnClick({R.id.rlMessageWrapper, R.id.rlRiceWrapper})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.rlMessageWrapper:
                HToast.showShort("打开我的消息页面");
                break;
            case R.id.rlRiceWrapper:
                startActivity(new Intent(this, MineRiceActivity.class));
                break;
            default:
        }
    }
}
