/*
 * Second step of the account flows: it receives a phone number and a mode string, requests an SMS
 * code and collects that code, plus a password in some modes. The mode string decides the title,
 * which fields show, when the next button lights up, which presenter call onClick makes, and what
 * the matching handle method does with the reply. A CountDownTimerRengou locks the resend button
 * for 60 seconds after each code request. The timer is created lazily, restarted on each request
 * and cancelled in onDestroy. Successful replies either open another screen, or post EventLogin
 * and finish.
 */
package com.melsaria.gxs.mvp.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerRegisterMsgComponent;
import com.melsaria.gxs.di.module.RegisterMsgModule;
import com.melsaria.gxs.di.presenter.RegisterMsgPresenter;
import com.melsaria.gxs.mvp.contract.RegisterMsgContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.AlertDialog;
import com.melsaria.gxs.mvp.ui.View.myView.ClearEditText;
import com.melsaria.gxs.mvp.ui.base.BaseToolbarActivity;
import com.melsaria.gxs.mvp.ui.user.PwdPayActivity;
import com.melsaria.gxs.mvp.ui.util.LoginUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * Recognised mode strings are "register", "forget_psw", "set_psw", "authorization" and
 * "set_pay_psw". A null or unknown mode gets the register title and button text, and register
 * submission.
 */
public class ActivityRegisterMsg extends BaseToolbarActivity<RegisterMsgPresenter> implements View.OnClickListener, RegisterMsgContract.View {

    @BindView(R.id.arm_number)
    TextView vNumber;

    @BindView(R.id.arm_send_msgs)
    TextView vSendMsgs;

    private ClearEditText message;
    @BindView(R.id.fl_msg)
    ClearEditText vMsg;

    @BindView(R.id.fl_psw)
    ClearEditText vPsw;

    @BindView(R.id.fl_psw_again)
    ClearEditText vPswAgain;

    @BindView(R.id.arm_see)
    ImageView vSee;

    private boolean isSee = false;
    @BindView(R.id.arm_see_again)
    ImageView vSeeAgain;

    private boolean isSeeAgain = false;

    @BindView(R.id.api_next)
    TextView vNext;

    @BindView(R.id.arm_rlpsw)
    RelativeLayout vRlpsw;

    @BindView(R.id.arm_rlpswagain)
    RelativeLayout vRlpswagain;

    @BindView(R.id.arm_line1)
    TextView vline1;

    @BindView(R.id.arm_line2)
    TextView vline2;

    /**
     * These are 0/1 flags for whether the code, password and repeat-password fields hold non-blank
     * text; the TextWatchers set them and isOk reads them.
     */
    private int countMsg = 0;
    private int countPsw = 0;
    private int countPswAgain = 0;
    private String mPhone;
    /**
     * Null until the first code request and set back to null by clear.
     */
    private CountDownTimerRengou mCountDownTimerRengou;
    private String mMode;
    private String mOpenid;
    private String mUnionid;
    private Context mContext;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register_message;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mContext = this;
        mTitleBar.setLeftBtn(null, R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // When the "number" extra is missing, mPhone stays null: no code is requested, and the
        // resend button does nothing.
        mPhone = getIntent().getStringExtra("number");
        mMode = getIntent().getStringExtra("mode");

        // openid and unionid are only read in authorization mode, which is also the only mode that
        // sends them in registerWXDatas.
        if("authorization".equals(mMode)){
            mOpenid=getIntent().getStringExtra("openid");
            mUnionid=getIntent().getStringExtra("unionid");
        }

        if("register".equals(mMode)){
            mTitleBar.setTitle("注册");
            vNext.setText("提交注册");
        }else if ("forget_psw".equals(mMode) || "set_psw".equals(mMode)) {
            mTitleBar.setTitle("修改密码");
            vNext.setText("确认修改");
        }else if("authorization".equals(mMode)){
            mTitleBar.setTitle("授权绑定");
            vNext.setText("下一步");
        }else if("set_pay_psw".equals(mMode)){
            mTitleBar.setTitle("设置支付密码");
            vNext.setText("下一步");
        }else{
            mTitleBar.setTitle("注册");
            vNext.setText("提交注册");
        }

        if (mPhone != null) {
            vNumber.setText(mPhone);

            // If a timer already exists it is cancelled so that start() restarts the full 60
            // seconds; otherwise one is created. In both cases the field is non-null by the next
            // start().
            if (mCountDownTimerRengou != null) {
                mCountDownTimerRengou.cancel();
            } else {
                createCountDownTimerRengou();
            }
            showLoading();
            mCountDownTimerRengou.start();
            // The code request goes out as soon as the screen opens, without a tap; the reply
            // arrives in handleRequestCodeDatas.
            mPresenter.requestCodeDatas(mPhone);
        }
        // Authorization and set_pay_psw need only the SMS code, so both password rows are hidden.
        // The repeat-password row and the second line are hidden in every mode.
        if("authorization".equals(mMode)||"set_pay_psw".equals(mMode)){
            vline1.setVisibility(View.GONE);
            vline2.setVisibility(View.GONE);
            vRlpsw.setVisibility(View.GONE);
            vRlpswagain.setVisibility(View.GONE);
        }else{
            vline1.setVisibility(View.VISIBLE);
            vline2.setVisibility(View.GONE);
            vRlpsw.setVisibility(View.VISIBLE);
            vRlpswagain.setVisibility(View.GONE);
        }

        addTextChanged();

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerRegisterMsgComponent.builder()
                .appComponent(appComponent)
                .registerMsgModule(new RegisterMsgModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.arm_send_msgs, R.id.api_next, R.id.arm_see, R.id.arm_see_again})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.arm_send_msgs) {
            if (mPhone != null) {
                // Resending follows the same cancel-or-create and restart path as initWidget, so
                // repeated taps never run two timers.
                if (mCountDownTimerRengou != null) {
                    mCountDownTimerRengou.cancel();
                } else {
                    createCountDownTimerRengou();
                }

                mCountDownTimerRengou.start();
                mPresenter.requestCodeDatas(mPhone);
            }
        } else if (v.getId() == R.id.api_next) {
            String code = vMsg.getText().toString().trim();
            String psw = vPsw.getText().toString().trim();
            vPswAgain.getText().toString().trim();

            // The code is checked in every mode, and a false result ends the submission before any
            // request.
            if (!LoginUtil.checkCode(this, code)) {
                return;
            }
            // 授权绑定和设置支付密码不需要校验登录密码
            if(!"authorization".equals(mMode) && !"set_pay_psw".equals(mMode)){
                if(!LoginUtil.checkPsw(this,psw)){
                    return;
                }
            }

            showLoading();
            // Submission depends on the mode. forget_psw and set_psw both call updatePswDatas.
            // Authorization sends the openid and unionid with an empty string as the third
            // argument. Unknown modes register like "register". Each reply arrives in the matching
            // handle method.
            if("register".equals(mMode)){
                mPresenter.registerDatas(mPhone, psw, code,null);
            }else if ("forget_psw".equals(mMode)) {
                mPresenter.updatePswDatas(mPhone, code, psw);
            }else  if("set_psw".equals(mMode)){
                mPresenter.updatePswDatas(mPhone,code,psw);
            }else if ("authorization".equals(mMode)) {
                mPresenter.registerWXDatas(mPhone, code,"",mOpenid,mUnionid);
            }else if("set_pay_psw".equals(mMode)){
                mPresenter
                        .captchaSmsDatas(mPhone,code);
            }else{
                mPresenter.registerDatas(mPhone, psw, code,null);
            }
        } else if (v.getId() == R.id.arm_see) {
            // Each eye icon flips its own flag, then swaps the icon and the masking of its field.
            isSee = !isSee;
            if (isSee) {
                vSee.setImageResource(R.drawable.icon_open_eyes);
                setPswInputType(true, vPsw);
            } else {
                vSee.setImageResource(R.drawable.icon_closed_eyes);
                setPswInputType(false, vPsw);
            }
        } else if (v.getId() == R.id.arm_see_again) {
            isSeeAgain = !isSeeAgain;
            if (isSeeAgain) {
                vSeeAgain.setImageResource(R.drawable.icon_open_eyes);
                setPswInputType(true, vPswAgain);
            } else {
                vSeeAgain.setImageResource(R.drawable.icon_closed_eyes);
                setPswInputType(false, vPswAgain);
            }
        }

    }

    /**
     * Compares the two passwords exactly, after the trim done by callers. A mismatch shows a toast
     * and returns false.
     */
    private boolean checkMsgAgain(String psw, String pswAgain) {
        if (psw.equals(pswAgain)) {
            return true;
        } else {
            ToastUtil.showToast(this, "两次输入的密码不正确");
            return false;
        }
    }

    /**
     * The countdown keeps running even when sending fails, so the user still waits before asking
     * again.
     */
    @Override
    public void handleRequestCodeDatas(BaseResult<PswLoginEntity> result) {
        closeDialog();
        if (result.success) {
            ToastUtil.showToast(this, "验证码发送成功");
        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }

    @Override
    public void handleRegisterDatas(BaseResult<PswLoginEntity> result) {
        closeDialog();
        if (result.success) {

            // After a successful register reply in authorization mode, ActivityAuthorization opens
            // with the number and this screen stays open. Every other mode saves the returned
            // entity and finishes.
            if("authorization".equals(mMode)){

                Intent intent=new Intent(this,ActivityAuthorization.class);
                intent.putExtra("number",mPhone);
                startActivity(intent);

            }else{
                ToastUtil.showToast(this, "恭喜您，注册成功");

                result.getData().saveEntity();
                // Subscribers such as ActivityRegister receive this event, and it closes when
                // GlobalInfo reports a login, so the whole flow closes together.
                EventBus.getDefault().post(new EventLogin());

                finish();
            }
        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }

    @Override
    public void handleRegisterWXDatas(BaseResult<PswLoginEntity> result) {
        if (result.success) {
            ToastUtil.showToast(this, "恭喜您，注册成功");
            result.getData().saveEntity();
            EventBus.getDefault().post(new EventLogin());
            finish();
        } else {
            // For a failed reply with resultCode 4030 or 4034, ActivityAuthorization opens with
            // "openId" and "uuid" extras, which are different keys from the "number" used above,
            // and this screen finishes. Any other failure only shows the reason.
            if(4030==result.resultCode||4034==result.resultCode){
                Intent intent=new Intent(mContext,ActivityAuthorization.class);
                intent.putExtra("openId",mOpenid);
                intent.putExtra("uuid",mUnionid);
                startActivity(intent);
                finish();
            }else{
                ToastUtil.showToast(mContext,result.reason);
            }
        }
    }

    @Override
    public void handleUpdatePswDatas(BaseResult<PswLoginEntity> result) {
        closeDialog();
        if (result.success) {
            // Only set_psw logs the current user out and posts EventLogin before the dialog;
            // forget_psw goes straight to the dialog.
            if("set_psw".equals(mMode)){
                GlobalInfo.getInstance().Logout();
                EventBus.getDefault().post(new EventLogin());
            }
            AlertDialog alertDialog = new AlertDialog.Builder(this).message("设置成功").messageSub("您已重置密码成功，请重新登录").messagePositive("重新登录").build().setIDialogImgClick2(new AlertDialog.IDialogImgClick2() {
                @Override
                public void PositiveClickListener(AlertDialog dialog) {
                    Intent intent = new Intent(mContext, ActivityLogin.class);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            }).create2();
            // The dialog cannot be cancelled, so the positive button is the only way out. It opens
            // ActivityLogin and finishes this screen.
            alertDialog.setCancelable(false);
            alertDialog.show();

        } else {
            ToastUtil.showToast(this, result.reason);
        }
    }

    @Override
    public void handleCaptchaSmsDatas(BaseResult<PswLoginEntity> result) {
        closeDialog();
        // A correct SMS code in set_pay_psw mode leads on to PwdPayActivity and closes this
        // screen.
        if(result.success){
            Intent intent = new Intent(mContext, PwdPayActivity.class);
            startActivity(intent);
            finish();
        }else{
            ToastUtil.showToast(mContext,result.reason);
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
        closeDialog();
        ToastUtil.showToast(this, "网络异常");
    }

    /**
     * 监听输入框内容
     */
    private void addTextChanged() {
        // Each watcher updates its flag from the trimmed text and then calls isOk, so the button
        // look follows every edit.
        vMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mPhoneText = vMsg.getText().toString().trim();
                if (!TextUtils.isEmpty(mPhoneText)) {
                    countMsg = 1;
                } else {
                    countMsg = 0;
                }
                isOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mPhoneText = vPsw.getText().toString().trim();
                if (!TextUtils.isEmpty(mPhoneText)) {
                    countPsw = 1;
                } else {
                    countPsw = 0;
                }
                isOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vPswAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String mPhoneText = vPswAgain.getText().toString().trim();
                if (!TextUtils.isEmpty(mPhoneText)) {
                    countPswAgain = 1;
                } else {
                    countPswAgain = 0;
                }
                isOk();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Code-only modes need countMsg alone; the others need the code and the first password.
     * Example: in register mode, with the code "123456" and an empty password, countMsg is 1 and
     * countPsw is 0, so the button stays grey. The button look never blocks a tap, because onClick
     * validates on its own.
     */
    private void isOk() {
        if ("authorization".equals(mMode)||"set_pay_psw".equals(mMode)) {
            if (countMsg == 1) {
                vNext.setBackgroundResource(R.drawable.draw_gradient_corners_20_all_ff6600_ed0000);
            } else {
                vNext.setBackgroundResource(R.drawable.draw_corners_all_ddd);
            }

        } else {
            if (countMsg == 1 && countPsw == 1 ) {
                vNext.setBackgroundResource(R.drawable.draw_gradient_corners_20_all_ff6600_ed0000);
            } else {
                vNext.setBackgroundResource(R.drawable.draw_corners_all_ddd);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops onTick and onFinish from writing to views after the
        // activity is gone.
        clear();
    }


    private void clear() {
        if (mCountDownTimerRengou != null) {
            mCountDownTimerRengou.cancel();
            mCountDownTimerRengou = null;
        }
    }

    private void createCountDownTimerRengou() {
        // The timer runs 60 000 ms in total with a tick every 1000 ms, and drives the resend label
        // vSendMsgs.
        mCountDownTimerRengou = new CountDownTimerRengou(60 * 1000, 1000, vSendMsgs);
    }

    class CountDownTimerRengou extends CountDownTimer {
        private TextView tv;

        public CountDownTimerRengou(long millisInFuture, long countDownInterval, TextView tv) {
            super(millisInFuture, countDownInterval);
            this.tv = tv;
            // The button is enabled at construction time; the first tick then disables it until
            // onFinish.
            tv.setEnabled(true);
        }

        @Override
        public void onFinish() {
            tv.setEnabled(true);
            tv.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv.setEnabled(false);
            // Integer division gives whole seconds: 42 500 ms left shows 42.
            tv.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }


    /**
     * HideReturnsTransformationMethod shows the text in plain form and
     * PasswordTransformationMethod masks it. A null field is skipped. setSelection puts the cursor
     * at the end of the text after the switch.
     */
    private void setPswInputType(boolean show, ClearEditText text) {
        if (show) {
            if (text != null) {
                text.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else {
            if (text != null) {
                text.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }

        if (text != null) {
            text.setSelection(text.length());
        }
    }

    private void back() {
        String message = "";
        // Register and unknown modes share one warning, and forget_psw gets its own. On confirm
        // the screen finishes, which also stops the timer through onDestroy.
        if ("register".equals(mMode)) {
            message = "验证码短信可能略有延迟， 确定返回并重新开始？";
        } else if ("forget_psw".equals(mMode)) {
            message = "只差这一步，确定放弃找回密码？";
        } else {
            message = "验证码短信可能略有延迟， 确定返回并重新开始？";
        }
        new AlertDialog.Builder(this).message(message).messageNegative("取消").messagePositive("确定").build().setIDialogImgClick1(new AlertDialog.IDialogImgClick1() {
            @Override
            public void NegativeClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void PositiveClickListener(AlertDialog dialog) {
                dialog.dismiss();
                finish();
            }
        }).create1().show();
    }

}
