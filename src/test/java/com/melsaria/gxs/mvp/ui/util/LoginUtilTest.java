/*
 * Runs LoginUtil's phone, password and SMS-code checks under Robolectric. Each check returns
 * whether the input passes, and for a rejected input the test reads the toast it raised through
 * ShadowToast.
 */
package com.melsaria.gxs.mvp.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The checks the login, register and forgot-password screens run before sending anything. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginUtilTest {

    /**
     * The application context that each check gets and uses to raise its toast.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void acceptsElevenDigitMobileNumber() {
        assertTrue(LoginUtil.checkPhone(context, "13800138000"));
        // Robolectric resets shadows between tests, so a null latest toast means this passing call
        // raised none.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectsEmptyPhoneWithToast() {
        assertFalse(LoginUtil.checkPhone(context, ""));
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectsMalformedPhones() {
        // Ten digits. The three cases after it are twelve digits, a leading 2 and a letter in the
        // last place, and only this case's message is checked.
        assertFalse(LoginUtil.checkPhone(context, "1380013800"));
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.checkPhone(context, "138001380001"));
        assertFalse(LoginUtil.checkPhone(context, "23800138000"));
        assertFalse(LoginUtil.checkPhone(context, "1380013800a"));
    }

    @Test
    public void passwordMustBeSixToTwentyCharactersWithoutSpaces() {
        assertTrue(LoginUtil.checkPsw(context, "abc123"));
        assertTrue(LoginUtil.checkPsw(context, "a1234567890123456789"));
        assertFalse(LoginUtil.checkPsw(context, "ab123"));
        assertFalse(LoginUtil.checkPsw(context, "a12345678901234567890"));
        assertFalse(LoginUtil.checkPsw(context, "abc 123"));
        // "abc 123" has seven characters, which is within the length range, so it is rejected only
        // for the space, with the same message as a bad length.
        assertEquals("请输入6-20位密码，不能包含空格", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginUtil.checkPsw(context, ""));
        // An empty password gets its own message rather than the length message.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeMustNotBeBlank() {
        assertTrue(LoginUtil.checkCode(context, "482913"));
        // Two spaces count as empty, so blank input is rejected like no input.
        assertFalse(LoginUtil.checkCode(context, "  "));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
