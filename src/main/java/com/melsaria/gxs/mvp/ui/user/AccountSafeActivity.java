/*
 * Account security screen with login-password, pay-password and tips rows. The first two open
 * ActivityRegisterMsg with the stored phone number and a mode extra, and the third opens
 * TipsActivity. The pay-password row is shown only when GlobalInfo.isNormal() is false, and the
 * screen closes itself when an EventLogin arrives while the user is logged out.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.base.activity.HBaseTitleActivity;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AccountSafeActivity extends HBaseTitleActivity {
    @BindView(R.id.rl_llPayPwd)
    LinearLayout vLLPayPwd;
    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle("账户安全");
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        mTitleBar.setLeftBtnOnClickListen(v -> {
            AccountSafeActivity.this.finish();
        });

        // Visibility is set only once here, so a later change of account type shows only after the
        // screen is recreated.
        if (GlobalInfo.getInstance().isNormal()) {
            vLLPayPwd.setVisibility(View.GONE);
        }else {
            vLLPayPwd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rlLoginPwd,R.id.rlPayPwd,R.id.rlTipsWrapper})
   public void onBtnClick(View view){
        switch (view.getId()){
            case R.id.rlLoginPwd:
                String phoneNumber = GlobalInfo.getInstance().getPhoneNumber();
                // An empty or null number shows a toast and opens nothing; otherwise
                // ActivityRegisterMsg gets mode set_psw.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    Intent intent = new Intent(this, ActivityRegisterMsg.class);
                    intent.putExtra("mode", "set_psw");
                    intent.putExtra("number", phoneNumber);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(this,"手机号码不能为空");
                }
                break;
            case R.id.rlPayPwd:
                String phoneNumber1 = GlobalInfo.getInstance().getPhoneNumber();
                // Same guard as the login row, but the mode passed is set_pay_psw, which
                // ActivityRegisterMsg receives to tell this flow apart.
                if (TextUtils.isEmpty(phoneNumber1)) {
                    ToastUtil.showToast(this,"手机号码不能为空");
                } else {
                    Intent intent = new Intent(this, ActivityRegisterMsg.class);
                    intent.putExtra("number", phoneNumber1);
                    intent.putExtra("mode", "set_pay_psw");
                    startActivity(intent);
                }
                break;
            case R.id.rlTipsWrapper:
                Intent intent = new Intent(this, TipsActivity.class);
                startActivity(intent);
                break;
        }
   }
    /**
     * Runs on the main thread for each EventLogin. It checks the current login state rather than
     * anything in the event, and closes the screen only once the user is logged out.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin event) {
        if (!GlobalInfo.getInstance().isLogin()) {
            finish();
        }
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
