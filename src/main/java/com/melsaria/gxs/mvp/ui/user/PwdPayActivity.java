/*
 * Lets the user set a pay password by typing it into a PasswordView. When input finishes, a
 * password longer than five characters goes to the injected presenter, and the presenter's replies
 * come back through the handle* callbacks, which show a toast. A successful pay-password update
 * also closes the screen. The listener registered in initWidget relies on pwdView already being
 * bound and mPresenter already injected through setupActivityComponent.
 */
package com.melsaria.gxs.mvp.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.di.component.DaggerPwdPayComponent;
import com.melsaria.gxs.di.module.PwdPayModule;
import com.melsaria.gxs.di.presenter.PwdPayPresenter;
import com.melsaria.gxs.mvp.contract.PwdPayContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseEntity;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.View.pwd.OnPasswordInputFinish;
import com.melsaria.gxs.mvp.ui.View.pwd.PasswordView;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

/**
 * 支付密码修改
 */
public class PwdPayActivity extends BaseToolbarActivity<PwdPayPresenter> implements PwdPayContract.View {


    @BindView(R.id.etCode)
    EditText etCode;//验证码
    @BindView(R.id.btnShowPwd)
    Button btnShowPwd;
    @BindView(R.id.pwdView)
    PasswordView pwdView;
    @BindView(R.id.apm_phone)
    TextView vPhone;
    @BindView(R.id.tvSendCode)
    TextView vSendCode;
    /**
     * Last value read from pwdView. It starts empty and is overwritten each time input finishes.
     */
    private String pwdStr = "";  //密码

    public static final int LOGIN_PWD = 0; //登陆密码修改
    public static final int PAY_PWD = 1; //支付密码修改

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Combines the app-wide AppComponent with a module that holds this view, then injects this
        // activity. Injection assigns mPresenter through PwdPayActivity_MembersInjector.
        DaggerPwdPayComponent.builder()
                .appComponent(appComponent)
                .pwdPayModule(new PwdPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setLeftBtnOnlyImage(R.drawable.icon_left_arrow);
        // The whole title bar is hidden, so this screen shows no title or back icon from it.
        mTitleBar.setVisibility(View.GONE);


        //设置支付密码监听
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                // The password is read only when PasswordView reports that input is finished, not
                // on every keystroke.
                pwdStr = pwdView.getStrPassword();
                // Requires at least six characters. For example, "12345" (length 5) shows the
                // error toast, while "123456" is sent to the presenter. An empty string is also
                // rejected here.
                if (pwdStr.length() > 5) {

                    showLoading();
                    // The reply arrives in handleupdatePayPasswordDatas, or in handleError if the
                    // request fails.
                    mPresenter.updatePayPassword(pwdStr);

                } else {
                    ToastUtil.showToast(PwdPayActivity.this,"请输入正确的密码");
                }

            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pwd_modify;
    }


    @OnClick({R.id.btnShowPwd, R.id.tvSendCode})
    public void onBtnClick(View view) {
        view.getId();
    }


    @Override
    public void handleRequestCodeDatas(BaseResult<PswLoginEntity> result) {
        // Dismisses the progress dialog before the toast. On failure the server's reason text is
        // shown as it is.
        closeDialog();
        if (result.success) {
            ToastUtil.showToast(this, "验证码发送成功");

        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }

    @Override
    public void handleUpdatePswDatas(BaseResult<PswLoginEntity> result) {
        closeDialog();
    }

    @Override
    public void handleupdatePayPasswordDatas(BaseResult<BaseEntity> result) {
        // On success a toast is shown and finish() closes the activity. On failure the screen
        // stays open so the user can enter the password again.
        if (result.success) {
            ToastUtil.showToast(this, "支付密码修改成功");
            finish();

        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleError(Throwable throwable) {
        // Any request failure dismisses the dialog and shows a failure message.
        closeDialog();
        ToastUtil.showToast(this, "请求失败，请重试");
    }

    @Override
    public void handleRegisterDatas(BaseResult<PswLoginEntity> result) {
        // Only dismisses the progress dialog; the result itself is not read.
        closeDialog();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }
}
