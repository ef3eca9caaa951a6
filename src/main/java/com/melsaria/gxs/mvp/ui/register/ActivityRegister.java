/*
 * Collects a phone number, asks the presenter whether it may go on to the SMS step, and then opens
 * ActivityRegisterMsg. initWidget reads the title and an int mode from the Intent, plus openid and
 * unionid in authorization mode. onClick validates the number and the agreement toggle, stores the
 * number and calls isRegisterDatas. The reply comes back through handleIsRegisterDatas, which
 * turns the int mode into the "authorization" or "register" string that the next screen expects.
 * The screen also closes itself when an EventLogin arrives and GlobalInfo reports a login.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerRegisterComponent;
import com.melsaria.gxs.di.module.RegisterModule;
import com.melsaria.gxs.di.presenter.RegisterPresenter;
import com.melsaria.gxs.mvp.contract.RegisterContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.View.myView.ClearEditText;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.util.LoginUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ActivityRegister extends BaseToolbarActivity<RegisterPresenter> implements View.OnClickListener, RegisterContract.View {


    @BindView(R.id.ar_agree)
    ImageView vAgree;

    private ClearEditText vPhone;
    private TextView vNext;

    /**
     * Starts as true, so the agreement counts as accepted until the user taps the toggle.
     */
    private boolean isAgree=true;
    private String mOpenid;
    private String mUnionid;
    private int mMode;
    /**
     * Set in onClick just before the request and read in handleIsRegisterDatas, which does not
     * take the number from the reply.
     */
    private String mCheckedPhone;
    /**
     * This is the int that callers put in the "mode" extra to ask for the account-binding flow;
     * any other value, or -1 when the extra is missing, runs the normal register flow.
     */
    public static int authorization=0x01;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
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

        String title = "";
        // openid and unionid are read only when the mode matches authorization; in every other
        // mode they stay null and are never forwarded.
        if(getIntent()!=null){
            title=getIntent().getStringExtra("title");
            mMode=getIntent().getIntExtra("mode",-1);
            if(authorization==mMode){
                mOpenid=getIntent().getStringExtra("openid");
                mUnionid=getIntent().getStringExtra("unionid");
            }
        }
        if(!TextUtils.isEmpty(title)){
            mTitleBar.setTitle(title);
        }else{
            mTitleBar.setTitle("注册");
        }

        vPhone=(ClearEditText) findViewById(R.id.ar_user);
        vNext=(TextView) findViewById(R.id.api_next);
        vNext.setOnClickListener(this);

        addTextChanged();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    private void addTextChanged(){
        // Changes only the look of the next button: grey when the trimmed input is empty and a
        // gradient otherwise. onClick still runs the real validation, so a tap on the grey button
        // is handled too.
        vPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mPhoneText = vPhone.getText().toString().trim();

                if(TextUtils.isEmpty(mPhoneText)){
                    vNext.setBackgroundResource(R.drawable.draw_corners_all_ddd);
                }else{
                    vNext.setBackgroundResource(R.drawable.draw_gradient_corners_20_all_ff6600_ed0000);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        String phone = vPhone.getText().toString().trim();
        // An invalid number stops everything here, so nothing is saved to history and no request
        // is sent.
        if (!LoginUtil.checkPhone(this, phone)){
            return;
        }
        // The number goes into history before the agreement check, so a valid number is remembered
        // even when the user has not agreed yet.
        GlobalInfo.getInstance().saveHistoryPhone(phone);
        if (!isAgree){
            ToastUtil.showToast(this, "请同意公销社用户条款和隐私协议");
            return;
        }

        mCheckedPhone = phone;
        mPresenter.isRegisterDatas(phone);
    }

    @OnClick({R.id.ar_agree})
    public void OnClick(View v) {
        isAgree = !isAgree;
        if (isAgree){
            vAgree.setImageResource(R.drawable.icon_register_frame_select);
        }else{
            vAgree.setImageResource(R.drawable.icon_register_frame);
        }
    }

    @Override
    public void handleIsRegisterDatas(BaseResult<PswLoginEntity> result) {
        // The number sent with the request is used when the reply arrives.
        String phone = mCheckedPhone;

        // In authorization mode result.success is not read, so the binding screen opens whatever
        // the reply says. It receives the openid, the unionid and the string mode "authorization".
        if(mMode==authorization){
            Intent intent = new Intent(this, ActivityRegisterMsg.class);
            intent.putExtra("number", phone);
            intent.putExtra("openid",mOpenid);
            intent.putExtra("unionid",mUnionid);
            intent.putExtra("title","授权绑定");
            intent.putExtra("mode","authorization");
            startActivity(intent);
        }else{
            // In register mode a failed reply shows the server's reason and the screen stays put.
            if (result.success) {
                Intent intent = new Intent(this, ActivityRegisterMsg.class);
                intent.putExtra("number", phone);
                intent.putExtra("mode","register");
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, result.reason);
            }
        }
    }

    @Override
    public void killMyself() {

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
    public void handleError(Throwable throwable) {
        ToastUtil.showToast(this,"网络异常");
    }


    /**
     * ActivityRegisterMsg posts EventLogin after a successful registration, and this subscriber
     * then closes the screen so the user does not come back to it.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(EventLogin eve) {
        // 已登录则关闭注册页
        if (GlobalInfo.getInstance().isLogin()) {
            finish();
        }
    }


}
