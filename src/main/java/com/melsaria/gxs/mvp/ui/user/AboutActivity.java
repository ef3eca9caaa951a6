/*
 * Shows the app's version and, when the update row is tapped, asks an update manager to check for
 * a newer build, showing a toast when none is found or the check fails. Views come from the
 * generated AboutActivity_ViewBinding, and the title bar's back arrow finishes the screen.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.tools.UpdateAppHttpUtil;
import com.melsaria.gxs.mvp.ui.util.ActivityUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

public class AboutActivity extends HBaseTitleActivity {
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    private Context mContext;
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mContext = this;
        mViewDivider.setVisibility(View.GONE);
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setTitle("关于我们");
        mTitleBar.setLeftBtnOnClickListen(v->{
            AboutActivity.this.finish();
        });

        // The version name from ActivityUtil follows the label 版本号, so a version name of 1.2 shows
        // as "版本号 1.2".
        String versionName = ActivityUtil.getVersionName(this);
        tvVersionName.setText("版本号 "+versionName);
    }
    @OnClick(R.id.rlUpdateWrapper)
    public void onBtnClick(View view){
        // Only rlUpdateWrapper is wired to this handler, so the switch has one case.
        switch (view.getId()){
            case R.id.rlUpdateWrapper:
                // Builds a new UpdateAppManager on each tap, with UpdateAppHttpUtil for requests
                // and the tab focus color as its theme, then starts the check. mContext lets the
                // anonymous callback reach the activity for its toasts.
                new UpdateAppManager
                        .Builder()
                        .setActivity(this)
                        .setHttpManager(new UpdateAppHttpUtil())
                        .setUpdateUrl("xxx")
                        .setThemeColor(getResources().getColor(R.color.tab_text_focus))
                        .build()
                        .checkNewApp(new UpdateCallback(){
                            /**
                             * 项目不需要更新走的回调
                             */
                            @Override
                            protected void noNewApp() {
                                ToastUtil.showToast(mContext,"已经是最新的");
                            }

                            @Override
                            protected void onError(String error) {
                                ToastUtil.showToast(mContext,"网络异常");
                            }
                        });
                break;
        }
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
