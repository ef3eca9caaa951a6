/*
 * Shows the account screen, with a title bar whose left button closes the activity and a header
 * image loaded as a circle over the launcher icon placeholder. Ten rows and a logout button are
 * bound through the matching binding class, and each sends its clicks to onViewClick, which
 * switches on the clicked view's id.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;
import com.xinhuamm.xinhuasdk.imageloader.loader.ImageLoader;

public class UserAccountActivity extends HBaseTitleActivity {
    @BindView(R.id.ivUserHeader)
    ImageView ivUserHeader;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtn("", R.drawable.icon_left_arrow, v -> {
            finish();
        });
        mTitleBar.setTitle("我的账户");
        ImageLoader.with(this).placeHolder(R.mipmap.ic_launcher).asCircle().into(ivUserHeader);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_account;
    }

    /**
     * This id list must match the views the binding class looks up, and any id missing from the
     * layout makes binding throw.
     */
    @OnClick({R.id.rlNick, R.id.rlLinkAccount, R.id.rlSex, R.id.rlSafe, R.id.rlBirth,
            R.id.rlTickets, R.id.rlUpdate, R.id.rlUserHeader, R.id.rlNotice, R.id.btn_login_out})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out:// 退出登录
            case R.id.rlBirth:
            case R.id.rlTickets:
            case R.id.rlUpdate:
            case R.id.rlUserHeader:
            case R.id.rlNick:
            case R.id.rlSex:
            case R.id.rlSafe:
            case R.id.rlLinkAccount:
            case R.id.rlNotice:
                break;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
