/*
 * Collects a phone number and checks a locally drawn image code before asking the server about
 * that number. The image and its expected text come from CodeUtil in addCode, once at start and
 * again on each tap of change. Next validates the phone and the code, records the phone in
 * GlobalInfo's history and calls the presenter's isRegisterDatas. The reply in
 * handleIsRegisterDatas either opens ActivityRegisterMsg with the number and mode forget_psw or
 * shows a toast. The screen also listens for EventLogin and closes once GlobalInfo reports a
 * login.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerForgetPswComponent;
import com.melsaria.gxs.di.module.ForgetPswModule;
import com.melsaria.gxs.di.presenter.ForgetPswPresenter;
import com.melsaria.gxs.mvp.contract.ForgetPswContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.View.myView.ClearEditText;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.util.CodeUtil;
import com.melsaria.gxs.mvp.ui.util.LoginUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description:忘记密码
 */

public class ActivityForgetPsw extends BaseToolbarActivity<ForgetPswPresenter> implements View.OnClickListener, ForgetPswContract.View {
    private ClearEditText vPhone;
    private TextView vNext;
    /**
     * Holds the last image-code input read by checkCode.
     */
    private String mMessage;

    private ImageView vCode;
    private TextView vChange;
    private ClearEditText vMessage;
    /**
     * Expected text of the image currently shown. addCode overwrites it each time a new image is
     * drawn, so a code copied from an older image stops matching.
     */
    private String mFinalCode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_psw;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitle("忘记密码");
        vPhone = (ClearEditText) findViewById(R.id.afp_user);
        vNext = (TextView) findViewById(R.id.api_next);
        vCode = (ImageView) findViewById(R.id.afp_code);
        vChange = (TextView) findViewById(R.id.change);
        vMessage = (ClearEditText) findViewById(R.id.apfm_message);
        vNext.setOnClickListener(this);
        vChange.setOnClickListener(this);
        addCode();
        addTextChanged();
    }

    private void addCode() {
        vCode.setImageBitmap(CodeUtil.getInstence().createBitmap());
        mFinalCode = CodeUtil.getInstence().getCode();

    }

    /**
     * The comparison is exact, with no trimming and case-sensitive: with "aB3d" shown, typing
     * "ab3d" or "aB3d " fails.
     */
    private boolean checkCode() {
       mMessage =  vMessage.getText().toString();
       if(mMessage.equals(mFinalCode)){
           return true;
       }
       return false;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerForgetPswComponent
                .builder()
                .appComponent(appComponent)
                .forgetPswModule(new ForgetPswModule(this))
                .build()
                .inject(this);
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onClick(View view) {
        // The phone is trimmed before validation. A valid number with the image code typed as
        // shown is saved to history before the registration check is sent.
        if (view.getId() == R.id.api_next) {
            String trim = vPhone.getText().toString().trim();
            if (LoginUtil.checkPhone(this, trim) && checkCode()) {
                GlobalInfo.getInstance().saveHistoryPhone(trim);
                mPresenter.isRegisterDatas(trim);
            }
        } else if (view.getId() == R.id.change) {
            addCode();
        }
    }

    /**
     * The watcher reads the field itself rather than the callback arguments, so whitespace-only
     * input counts as empty and gets draw_corners_all_ddd; any other text gets the gradient
     * drawable. Only the background changes: Next stays clickable and onClick does its own
     * validation.
     */
    private void addTextChanged() {
        vPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(vPhone.getText().toString().trim())) {
                    vNext.setBackgroundResource(R.drawable.draw_corners_all_ddd);
                } else {
                    vNext.setBackgroundResource(R.drawable.draw_gradient_corners_20_all_ff6600_ed0000);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The phone is read from the field again when the reply arrives, so an edit made while the
     * request was pending is what ActivityRegisterMsg receives. A reply with success false opens
     * that screen with mode forget_psw; success true shows a toast and stays here.
     */
    @Override
    public void handleIsRegisterDatas(BaseResult<PswLoginEntity> baseResult) {
        if (!baseResult.success) {
            String trim = vPhone.getText().toString().trim();
            Intent intent = new Intent(ActivityForgetPsw.this, ActivityRegisterMsg.class);
            intent.putExtra("number", trim);
            intent.putExtra("mode", "forget_psw");
            startActivity(intent);
        } else {
            ToastUtil.showToast(ActivityForgetPsw.this, "手机还没有注册");
        }
    }

    /**
     * All request failures map to one fixed toast.
     */
    @Override
    public void handleError(Throwable e) {
        ToastUtil.showToast(ActivityForgetPsw.this, "网络异常");
    }

    /**
     * Runs on the main thread because it finishes the activity. An EventLogin that arrives while
     * GlobalInfo reports no login is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin eventLogin) {
        if (GlobalInfo.getInstance().isLogin()) {
            finish();
        }
    }
}
