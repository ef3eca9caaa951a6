/*
 * Walks through registration and password recovery starting from the login screen, following each
 * started screen with next, and checks the warning toasts of the phone, forget-password and code
 * screens. SMS codes are read from server.lastSms and the image captcha's code from the CodeUtil
 * singleton, so the tests type exactly what a user would see. serverLogin asks the server
 * directly, so a new or changed password is proven on the server and not only by the app's stored
 * login.
 */
package com.melsaria.gxs.mvp.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentPsLogin;
import com.melsaria.gxs.mvp.ui.util.CodeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register with phone and SMS code, recover a forgotten password, and the rules of their steps. */
public class RegisterTest extends AccountTestBase {

    /**
     * A number the server has no user for; the forget-password check at the end of
     * phoneStepsCheckBeforeGoingOn relies on that.
     */
    private static final String NEW_PHONE = "13600000007";

    private ActivityLogin loginScreen() {
        return Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    /** The password login as the server judges it: the user's data, or null when refused. */
    private JsonElement serverLogin(String phone, String password) {
        // Posts the form fields account and password and returns what api yields; the tests expect
        // null when the server refuses.
        return api("POST", "/api/user/oauth2/login", "account", phone, "password", password);
    }

    @Test
    public void registerWithPhoneAndSmsCode() {
        ActivityLogin login = loginScreen();
        // This click starts ActivityRegister at once, so next needs no wait. The step after the
        // phone screen does need one, because it waits on the server.
        LoginTest.page(login, FragmentPsLogin.class).findViewById(R.id.fast_login).performClick();
        ActivityRegister phone = next(ActivityRegister.class);
        type(phone, R.id.ar_user, NEW_PHONE);
        phone.findViewById(R.id.api_next).performClick();
        waitFor(this::started);
        ActivityRegisterMsg msg = next(ActivityRegisterMsg.class);
        // The SMS screen shows the number handed on by the phone screen.
        assertEquals(NEW_PHONE, ((TextView) msg.findViewById(R.id.arm_number)).getText().toString());
        waitFor(() -> server.lastSms(NEW_PHONE) != null);
        type(msg, R.id.fl_msg, server.lastSms(NEW_PHONE));
        // When registering, the new password is entered on the same screen as the SMS code.
        type(msg, R.id.fl_psw, "newpass123");
        msg.findViewById(R.id.api_next).performClick();
        waitFor(() -> GlobalInfo.getInstance().isLogin());
        assertEquals("恭喜您，注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW_PHONE, GlobalInfo.getInstance().getPhoneNumber());
        assertEquals(NEW_PHONE, GlobalInfo.getInstance().getHistoryPhone());
        assertTrue(msg.isFinishing() && phone.isFinishing() && login.isFinishing());
        // The server accepts the chosen password, not just the app's local login state.
        assertNotNull(serverLogin(NEW_PHONE, "newpass123"));
    }

    @Test
    public void recoverForgottenPassword() {
        ActivityLogin login = loginScreen();
        LoginTest.page(login, FragmentPsLogin.class).findViewById(R.id.fl_forgetpsw).performClick();
        ActivityForgetPsw forget = next(ActivityForgetPsw.class);
        // the image captcha is drawn and "change" draws another
        ImageView captcha = forget.findViewById(R.id.afp_code);
        // The Bitmap object is kept so that the one drawn after change can be compared with it.
        Object first = ((BitmapDrawable) captcha.getDrawable()).getBitmap();
        forget.findViewById(R.id.change).performClick();
        assertNotEquals(first, ((BitmapDrawable) captcha.getDrawable()).getBitmap());

        type(forget, R.id.afp_user, NORMAL_USER);
        // a wrong image code goes nowhere; the code as the image shows it goes on
        type(forget, R.id.apfm_message, "x" + CodeUtil.getInstence().getCode());
        forget.findViewById(R.id.api_next).performClick();
        // idle runs whatever the click posted; since nothing was started, the wrong code was
        // stopped without leaving the screen.
        idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        type(forget, R.id.apfm_message, CodeUtil.getInstence().getCode());
        forget.findViewById(R.id.api_next).performClick();
        waitFor(this::started);
        ActivityRegisterMsg msg = next(ActivityRegisterMsg.class);
        waitFor(() -> server.lastSms(NORMAL_USER) != null);
        type(msg, R.id.fl_msg, server.lastSms(NORMAL_USER));
        type(msg, R.id.fl_psw, "another99");
        msg.findViewById(R.id.api_next).performClick();
        // The reset ends in a dialog whose button leads back to the login screen, which next
        // confirms.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tapDialog("重新登录");
        next(ActivityLogin.class);
        assertTrue(msg.isFinishing());
        // The old password is now refused and the new one accepted.
        assertNull(serverLogin(NORMAL_USER, PASSWORD));
        assertNotNull(serverLogin(NORMAL_USER, "another99"));
    }

    /** The phone step checks before sending: empty phone, agreement, registered or not. */
    @Test
    public void phoneStepsCheckBeforeGoingOn() {
        ActivityRegister register = Robolectric.buildActivity(ActivityRegister.class).setup().get();
        // With an empty phone the warning comes synchronously, so it is asserted without waiting.
        register.findViewById(R.id.api_next).performClick();
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());

        type(register, R.id.ar_user, NEW_PHONE);
        // The agreement starts accepted: this click withdraws it, so the following api_next click
        // is refused for that reason.
        register.findViewById(R.id.ar_agree).performClick();
        register.findViewById(R.id.api_next).performClick();
        assertEquals("请同意公销社用户条款和隐私协议", ShadowToast.getTextOfLatestToast());

        // idle lets the button take taps again; the agreement is then restored and a registered
        // number tried, a check that needs the server, hence waitFor.
        idle();
        register.findViewById(R.id.ar_agree).performClick();
        type(register, R.id.ar_user, NORMAL_USER);
        register.findViewById(R.id.api_next).performClick();
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // The forget screen's check for an unknown number also goes to the server, and it must not
        // start any screen.
        ActivityForgetPsw forget = Robolectric.buildActivity(ActivityForgetPsw.class).setup().get();
        type(forget, R.id.afp_user, NEW_PHONE);
        type(forget, R.id.apfm_message, CodeUtil.getInstence().getCode());
        forget.findViewById(R.id.api_next).performClick();
        waitFor(() -> "手机还没有注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(started());
    }

    /** The code button counts down 60 s from the request, then offers a new code. */
    @Test
    public void smsCodeCountdown() {
        // Opened directly in register mode; the screen requests a code on start, so lastSms fills
        // without any click.
        Intent intent = new Intent().putExtra("number", NEW_PHONE).putExtra("mode", "register");
        ActivityRegisterMsg msg = Robolectric.buildActivity(ActivityRegisterMsg.class, intent).setup().get();
        TextView send = msg.findViewById(R.id.arm_send_msgs);
        waitFor(() -> server.lastSms(NEW_PHONE) != null);
        // One second into the countdown the button shows the remaining seconds and is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.getText().toString().endsWith("s后重新获取"));
        assertFalse(send.isEnabled());
        // Sixty more seconds, 61 in all, run past the end of the 60 s countdown, so the button
        // offers a new code again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }
}
