/*
 * Drives a login screen with two input modes, password and message code, plus WeChat authorization
 * and links to registration and password reset. initWidget first lets getArgumentData pick a
 * ModeLogin, then binds whichever widgets the layout has, and switchMode shows the matching panel;
 * subclasses change only the mode and the layout. Login and code-request taps check input with
 * LoginUtil, show a progress dialog and call the injected LoginPresenter. The handle callbacks
 * dismiss the dialog and then either save the returned entity, post EventLogin and close the
 * activity, or toast the reason. A 60-second countdown locks the send-code label, and text
 * watchers recolor the login button.
 */
package com.melsaria.gxs.mvp.ui.register.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.di.component.DaggerLoginComponent;
import com.melsaria.gxs.di.module.LoginModule;
import com.melsaria.gxs.di.presenter.LoginPresenter;
import com.melsaria.gxs.mvp.contract.LoginContract;
import com.melsaria.gxs.mvp.model.entity.base.BaseResult;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.model.entity.event.EventSendAuth;
import com.melsaria.gxs.mvp.model.entity.login.PswLoginEntity;
import com.melsaria.gxs.mvp.model.entity.login.WexinEntity;
import com.melsaria.gxs.mvp.ui.View.dialog.ProgressDialog;
import com.melsaria.gxs.mvp.ui.View.myView.ClearEditText;
import com.melsaria.gxs.mvp.ui.View.myView.SlipButton;
import com.melsaria.gxs.mvp.ui.register.ActivityForgetPsw;
import com.melsaria.gxs.mvp.ui.register.ActivityRegister;
import com.melsaria.gxs.mvp.ui.util.LoginUtil;
import com.melsaria.gxs.mvp.ui.util.ToastUtil;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.xinhuamm.xinhuasdk.base.fragment.HBaseFragment;
import com.xinhuamm.xinhuasdk.di.component.AppComponent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class BaseLoginFragment extends HBaseFragment<LoginPresenter> implements View.OnClickListener, LoginContract.View {
    private ClearEditText vUser;
    private ClearEditText vPsw;
    private TextView vLogin;
    private LinearLayout vForgetPsw;
    private LinearLayout vFastLogin;
    private LinearLayout vWeiXinLogin;
    private SlipButton vSlipButton;
    private LinearLayout vPswMember;
    private ImageView vEyes;
    /**
     * Eye-toggle state, false until the first click; each click flips it, and true means the
     * password is shown in plain text.
     */
    private boolean isEye;
    /**
     * Must be set before getViewById runs, because switchMode, onClick and isOk all switch on it
     * and a null value would throw there.
     */
    private ModeLogin modeLogin;
    private LinearLayout vMessage;
    private ClearEditText vPhone;
    private ClearEditText vMsg;
    private TextView vSendMsg;
    private TextView vYX;
    private ProgressDialog mProgressDialog;
    /**
     * Set while a WeChat user-info request is in flight so duplicate EventSendAuth events are
     * ignored; handleWxUserInDatas and handleError clear it.
     */
    private boolean isWxRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
        if (mProgressDialog != null)
            mProgressDialog = new ProgressDialog(getContext());
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * dismiss nulls the field, so after any dismiss the next call builds a fresh dialog rather
     * than reusing the old one.
     */
    private void showDialog() {
        if (mProgressDialog != null)
            mProgressDialog.show();
        else {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.show();
        }
    }

    /**
     * Nulling after dismissing makes a repeat call a no-op and forces showDialog to create a new
     * dialog next time.
     */
    private void dismiss() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a still-showing dialog before the view goes away, so it does not stay on
        // screen after the view is gone.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Hook called first in initWidget. Subclasses override it to choose the mode, and this default
     * ignores the bundle.
     */
    protected void getArgumentData(Bundle bundle) {
        setModeLogin(ModeLogin.PSW_LOGIN);
    }

    /**
     * 0/1 flags for whether each field holds non-blank text; isOk reads only the pair that belongs
     * to the current mode.
     */
    private int countUser = 0;
    private int countPsw = 0;
    private int countPhone = 0;
    private int countCode = 0;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Order matters: the mode must be set before getViewById calls switchMode, and the fields
        // must be bound before addTextChanged registers watchers on them.
        getArgumentData(getArguments());
        getViewById();
        addTextChanged();
    }

    private void createCountDownTimerRengou() {
        // Runs 60 000 ms in total with a tick every 1000 ms, so the label counts down from about
        // 60 seconds before showing the retry text.
        mCountDownTimerRengou = new CountDownTimerRengou(60 * 1000,
                1000, vSendMsg);
    }

    protected void getViewById() {
        vUser = (ClearEditText) findViewById(R.id.fl_user);
        vPsw = (ClearEditText) findViewById(R.id.fl_psw);
        vLogin = (TextView) findViewById(R.id.fl_login);
        vForgetPsw = (LinearLayout) findViewById(R.id.fl_forgetpsw);
        vFastLogin = (LinearLayout) findViewById(R.id.fast_login);
        vWeiXinLogin = (LinearLayout) findViewById(R.id.weixin_login);
        vSlipButton = (SlipButton) findViewById(R.id.fl_slopbt);
        vPswMember = (LinearLayout) findViewById(R.id.fl_pssll);
        vEyes = (ImageView) findViewById(R.id.fl_eyes);
        vMessage = (LinearLayout) findViewById(R.id.fl_message);
        vPhone = (ClearEditText) findViewById(R.id.fl_phone);
        vMsg = (ClearEditText) findViewById(R.id.fl_msg);
        vSendMsg = (TextView) findViewById(R.id.fl_send_msgs);
        vYX = (TextView) findViewById(R.id.fba_yx);


        // Each listener is attached only if the layout has that view, so a layout without one of
        // these widgets binds the rest without failing.
        if (vLogin != null) {
            vLogin.setOnClickListener(this);
        }

        if (vForgetPsw != null) {
            vForgetPsw.setOnClickListener(this);
        }

        if (vFastLogin != null) {
            vFastLogin.setOnClickListener(this);
        }

        if (vWeiXinLogin != null) {
            vWeiXinLogin.setOnClickListener(this);
        }
        if (vSendMsg != null) {
            vSendMsg.setOnClickListener(this);
        }
        if (vYX != null) {
            vYX.setOnClickListener(this);
        }

        if (vEyes != null) {
            vEyes.setOnClickListener(this);
        }

        // Runs after the lookups because it changes the visibility of the two panels just found.
        switchMode();

        setOnChangedListener();
    }


    /**
     * PSW_LOGIN shows the password panel and MESSAGE_LOGIN shows the message panel.
     * BINDING_ACCOUNT matches neither case, so both panels keep the visibility set in the layout.
     */
    private void switchMode() {
        switch (modeLogin) {
            case PSW_LOGIN:
                vPswMember.setVisibility(View.VISIBLE);
                vMessage.setVisibility(View.GONE);
                break;
            case MESSAGE_LOGIN:
                vPswMember.setVisibility(View.GONE);
                vMessage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A login tap goes to the handler for the current mode. In BINDING_ACCOUNT mode neither
        // case matches, so the tap does nothing.
        if (v.getId() == R.id.fl_login) {
            switch (modeLogin) {
                case PSW_LOGIN:
                    pswLogin();
                    break;

                case MESSAGE_LOGIN:
                    codeLogin();
                    break;
            }
        } else if (v.getId() == R.id.fast_login) {
            startActivity(new Intent(getContext(), ActivityRegister.class));
        } else if (v.getId() == R.id.fl_forgetpsw) {
            startActivity(new Intent(getContext(), ActivityForgetPsw.class));
        } else if (v.getId() == R.id.weixin_login) {
            // Starts WeChat authorization. OnEventMainThread(EventSendAuth) below takes the
            // returned code and requests the user info.
            WXManager.getInstall().SendAuth();
        } else if (v.getId() == R.id.fl_send_msgs) {
            sendCode();
        } else if (v.getId() == R.id.fba_yx) {

        } else if (v.getId() == R.id.fl_eyes) {
            // Sets the icon for the new state before flipping the flag: going from hidden to shown
            // sets the open-eye image, then setPswInputType applies the flipped value.
            if (isEye) {
                vEyes.setImageResource(R.drawable.icon_closed_eyes);
            } else {
                vEyes.setImageResource(R.drawable.icon_open_eyes);
            }
            isEye = !isEye;
            setPswInputType(isEye);
        }
    }

    private void setOnChangedListener() {
        if (vSlipButton != null) {
            vSlipButton.SetOnChangedListener(new SlipButton.OnChangedListener() {

                @Override
                public void OnChanged(boolean CheckState) {
                    // The slip button drives the masking directly from its own check state and
                    // does not update isEye, so the two controls can disagree.
                    vSlipButton.setCheck(CheckState);
                    setPswInputType(CheckState);
                }

                @Override
                public void onClick(boolean CheckState) {

                }
            });
        }
    }

    public void setModeLogin(ModeLogin modeLogin) {
        this.modeLogin = modeLogin;
    }


    /**
     * HideReturnsTransformationMethod shows the text plainly and PasswordTransformationMethod
     * masks it. Moving the selection to the end afterwards keeps the cursor after the last
     * character once the transformation is swapped.
     */
    private void setPswInputType(boolean isEye) {
        if (isEye) {
            if (vPsw != null)
                vPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            if (vPsw != null)
                vPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (vPsw != null)
            vPsw.setSelection(vPsw.length());
    }


    /**
     * Each check returns early on failure, so the dialog and the presenter call happen only when
     * both the phone number and the password pass.
     */
    private void pswLogin() {
        String phone = vUser.getText().toString();
        String psw = vPsw.getText().toString();
        if (!LoginUtil.checkPhone(getContext(), phone)) {
            return;
        }

        if (!LoginUtil.checkPsw(getContext(), psw)) {
            return;
        }
        showDialog();
        mPresenter.pswLoginDatas(phone, psw);
    }

    private void codeLogin() {
        String phone = vPhone.getText().toString();
        String msg = vMsg.getText().toString();
        if (!LoginUtil.checkPhone(getContext(), phone)) {
            return;
        }

        if (!LoginUtil.checkCode(getContext(), msg)) {
            return;
        }

        showDialog();
        mPresenter.codeLoginDatas(phone, msg);
    }

    private CountDownTimerRengou mCountDownTimerRengou;

    /**
     * The countdown starts before the request is sent. Cancelling an existing timer before start()
     * restarts the full 60 s window instead of adding a second timer; the first tap creates the
     * timer instead.
     */
    private void sendCode() {
        String phone = vPhone.getText().toString();
        if (!LoginUtil.checkPhone(getContext(), phone)) {
            return;
        }
        if (mCountDownTimerRengou != null) {
            mCountDownTimerRengou.cancel();
        } else {
            createCountDownTimerRengou();
        }
        mCountDownTimerRengou.start();
        showDialog();
        mPresenter.requestCodeDatas(phone);
    }

    @Override
    public void handlePswDatas(BaseResult<PswLoginEntity> result) {
        dismiss();
        // On success the returned entity is saved, EventLogin is posted and the host activity
        // closes; on failure the server reason is shown. The dialog is dismissed in both cases.
        if (result.success) {
            result.getData().saveEntity();
            EventBus.getDefault().post(new EventLogin());
            getActivity().finish();
        } else {
            ToastUtil.showToast(mContext, result.reason);
        }
    }

    @Override
    public void handleCodeDatas(BaseResult<PswLoginEntity> result) {
        // Same handling as handlePswDatas, for a code login.
        dismiss();
        if (result.success) {
            result.getData().saveEntity();
            EventBus.getDefault().post(new EventLogin());
            getActivity().finish();
        } else {
            ToastUtil.showToast(mContext, result.reason);
        }
    }

    @Override
    public void handleRequestCodeDatas(BaseResult<PswLoginEntity> result) {
        dismiss();
        // The reason is shown whatever the outcome, and the countdown restarts from the full 60 s,
        // replacing the one sendCode started.
        ToastUtil.showToast(mContext, result.reason);
        if (mCountDownTimerRengou != null) {
            mCountDownTimerRengou.cancel();
        }
        mCountDownTimerRengou.start();
    }

    @Override
    public void handleWxUserInDatas(BaseResult<WexinEntity> result) {
        // Cleared first so that a later EventSendAuth can start a new request.
        isWxRequest = false;
        if (result.success) {
            result.getData().saveEntity();
            EventBus.getDefault().post(new EventLogin());
            getActivity().finish();
        } else {
            // Result code 2018 opens ActivityRegister in authorization mode, passing openid and
            // unionid from the result data. Any other failure has no visible effect here.
            if (2018 == result.resultCode) {
                Intent intent = new Intent(mContext, ActivityRegister.class);
                intent.putExtra("title", "授权登录");
                intent.putExtra("mode", ActivityRegister.authorization);
                intent.putExtra("openid", result.getData().openid);
                intent.putExtra("unionid", result.getData().unionid);
                startActivity(intent);
            }
        }
    }

    @Override
    public void handleError(Throwable t) {
        // Clears the WeChat guard and the dialog, so the user can retry after any request error.
        isWxRequest = false;
        dismiss();
        ToastUtil.showToast(mContext, "网络异常");
    }

    @Override
    public void hideLoading() {
        dismiss();
    }

    /**
     * Drives the send-code label, and tv is always vSendMsg. The label is disabled and shows the
     * remaining seconds while ticking, then is re-enabled with the retry text when the countdown
     * finishes.
     */
    class CountDownTimerRengou extends CountDownTimer {
        private TextView tv;

        public CountDownTimerRengou(long millisInFuture, long countDownInterval,
                                    TextView view) {
            super(millisInFuture, countDownInterval);
            tv = vSendMsg;
            view.setEnabled(true);
        }

        @Override
        public void onFinish() {
            tv.setEnabled(true);
            tv.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv.setEnabled(false);
            // Integer division truncates: for example, 42 700 ms left gives 42, so the label reads
            // "42s后重新获取".
            tv.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    /**
     * Cancels the countdown so that no further ticks update the label after the fragment is
     * destroyed.
     */
    private void clear() {
        if (mCountDownTimerRengou != null) {
            mCountDownTimerRengou.cancel();
            mCountDownTimerRengou = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clear();
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventMainThread(final EventLogin event) {
        // Closes the host activity when any EventLogin arrives on the main thread while GlobalInfo
        // reports a logged-in state.
        if (GlobalInfo.getInstance().isLogin()) {
            getActivity().finish();
        }
    }


    @Subscriber(mode = ThreadMode.MAIN)
    public void OnEventMainThread(EventSendAuth response) {
        // Skips null events, and skips events that arrive while a WeChat request is still pending,
        // so each authorization code is sent at most once at a time.
        if (isWxRequest || response == null)
            return;
        isWxRequest = true;
        showDialog();
        mPresenter.getWxUserInfo(response.code);
    }

    /**
     * All four watchers are registered whatever the mode, so vUser, vPsw, vPhone and vMsg must all
     * exist in the layout because none is null-checked.
     */
    private void addTextChanged() {
        vUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Trimming means text made only of whitespace counts as empty and leaves the flag
                // at 0.
                if (!TextUtils.isEmpty(vUser.getText().toString().trim())) {
                    countUser = 1;
                } else {
                    countUser = 0;
                }
                isOk();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        vPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (!TextUtils.isEmpty(vPsw.getText().toString().trim())) {
                    countPsw = 1;
                } else {
                    countPsw = 0;
                }
                isOk();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        vPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (!TextUtils.isEmpty(vPhone.getText().toString().trim())) {
                    countPhone = 1;
                } else {
                    countPhone = 0;
                }
                isOk();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        vMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (!TextUtils.isEmpty(vMsg.getText().toString().trim())) {
                    countCode = 1;
                } else {
                    countCode = 0;
                }
                isOk();
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    /**
     * Changes only the button background: both fields of the active mode filled gives the
     * gradient, otherwise grey. The button stays clickable, and pswLogin or codeLogin still
     * validate the input. BINDING_ACCOUNT matches neither case, so the background is left
     * unchanged.
     */
    private void isOk() {
        switch (modeLogin) {
            case PSW_LOGIN:
                if (countUser == 1 && countPsw == 1) {
                    vLogin.setBackgroundResource(R.drawable.draw_gradient_corners_20_all_ff6600_ed0000);
                } else {
                    vLogin.setBackgroundResource(R.drawable.draw_corners_all_ddd);
                }
                break;
            case MESSAGE_LOGIN:
                if (countPhone == 1 && countCode == 1) {
                    vLogin.setBackgroundResource(R.drawable.draw_gradient_corners_20_all_ff6600_ed0000);
                } else {
                    vLogin.setBackgroundResource(R.drawable.draw_corners_all_ddd);
                }
                break;
        }
    }
}
