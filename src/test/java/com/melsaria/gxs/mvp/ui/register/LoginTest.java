/*
 * Signs in through ActivityLogin in four ways and checks the result in GlobalInfo (the login flag
 * and phone number), in which screens are finishing and, through api, in what the server now
 * holds. Password and SMS logins fill the fields of the fragment that page finds inside the login
 * screen. The WeChat tests skip the WeChat app, deliver its answer with wechatAnswers, and then
 * follow each screen the app starts with waitFor(this::started) and next. Replies from the server
 * arrive asynchronously, so each outcome that depends on one is awaited with waitFor rather than
 * asserted right after a click.
 */
package com.melsaria.gxs.mvp.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentMessageLogin;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentPsLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password, with an SMS code, with WeChat. */
public class LoginTest extends AccountTestBase {

    /**
     * Returns the view of the first attached support fragment of the given class. When none is
     * attached it throws an AssertionError naming the class, so a test fails at the lookup instead
     * of on a null view. RegisterTest uses it too.
     */
    static View page(ActivityLogin login, Class<?> type) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Overloads the inherited type(Activity, ...) so that fields inside a fragment's view can be
     * filled; calls that pass an Activity, as in the WeChat tests, still go to the inherited
     * method.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLogin() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        View page = page(login, FragmentPsLogin.class);
        type(page, R.id.fl_user, NORMAL_USER);
        type(page, R.id.fl_psw, "wrong-pass");
        page.findViewById(R.id.fl_login).performClick();
        // The refusal shows only after the request returns, so the toast is polled; calling equals
        // on the literal keeps a null toast from breaking the wait.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(GlobalInfo.getInstance().isLogin());

        // Same page and same user field: only the password is replaced before the second try.
        type(page, R.id.fl_psw, PASSWORD);
        page.findViewById(R.id.fl_login).performClick();
        waitFor(() -> GlobalInfo.getInstance().isLogin());
        assertEquals(NORMAL_USER, GlobalInfo.getInstance().getPhoneNumber());
        assertTrue(login.isFinishing());
        // the saved token is a session the server knows
        assertEquals(NORMAL_USER, api("GET", "/api/user/getUserBycustomerId").getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void smsCodeLogin() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((TabLayout) login.findViewById(R.id.al_tabs)).getTabAt(1).select();
        View page = page(login, FragmentMessageLogin.class);
        type(page, R.id.fl_phone, SHOP_USER);
        page.findViewById(R.id.fl_send_msgs).performClick();
        // The code the app requested is read from the server's record and typed back, as a user
        // would from the message.
        waitFor(() -> server.lastSms(SHOP_USER) != null);
        type(page, R.id.fl_msg, server.lastSms(SHOP_USER));
        page.findViewById(R.id.fl_login).performClick();
        waitFor(() -> GlobalInfo.getInstance().isLogin());
        assertEquals(SHOP_USER, GlobalInfo.getInstance().getPhoneNumber());
        assertEquals("GXS888", GlobalInfo.getInstance().getInvitationCode());
        assertTrue(login.isFinishing());
    }

    /** A WeChat account linked to a user logs that user in. */
    @Test
    public void wechatLogin() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        page(login, FragmentPsLogin.class).findViewById(R.id.weixin_login).performClick();
        // With no WeChat installed the tap only warns; the answer below is still delivered to
        // WXEntryActivity.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        wechatAnswers("wx-code-zhangsan");
        waitFor(() -> GlobalInfo.getInstance().isLogin());
        assertEquals(NORMAL_USER, GlobalInfo.getInstance().getPhoneNumber());
        assertTrue(login.isFinishing());
    }

    /** A WeChat account no phone is bound to: bind a new phone by SMS code, which registers it. */
    @Test
    public void wechatLoginRegistersPhone() {
        // No WeChat button is tapped here; the login screen is built so its finishing can be
        // checked at the end.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        wechatAnswers("wx-code-new");
        waitFor(this::started);
        // A WeChat account with no phone leads to the phone screen, and after that to the SMS code
        // screen.
        ActivityRegister phone = next(ActivityRegister.class);
        type(phone, R.id.ar_user, "13600000006");
        phone.findViewById(R.id.api_next).performClick();
        waitFor(this::started);
        ActivityRegisterMsg code = next(ActivityRegisterMsg.class);
        waitFor(() -> server.lastSms("13600000006") != null);
        type(code, R.id.fl_msg, server.lastSms("13600000006"));
        code.findViewById(R.id.api_next).performClick();
        waitFor(() -> GlobalInfo.getInstance().isLogin());
        assertEquals("13600000006", GlobalInfo.getInstance().getPhoneNumber());
        assertTrue(code.isFinishing() && phone.isFinishing() && login.isFinishing());
        // The new user ends with exactly one linked third-party account, the WeChat one.
        JsonArray linked = api("GET", "/api/user/getThirdByCustomerId").getAsJsonArray();
        assertEquals(1, linked.size());
    }

    /** A new WeChat account on a phone already linked to another one: the user confirms the extra link. */
    @Test
    public void wechatOnLinkedPhoneConfirmsBinding() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        wechatAnswers("wx-code-second");
        waitFor(this::started);
        ActivityRegister phone = next(ActivityRegister.class);
        type(phone, R.id.ar_user, NORMAL_USER);
        phone.findViewById(R.id.api_next).performClick();
        waitFor(this::started);
        ActivityRegisterMsg code = next(ActivityRegisterMsg.class);
        waitFor(() -> server.lastSms(NORMAL_USER) != null);
        type(code, R.id.fl_msg, server.lastSms(NORMAL_USER));
        code.findViewById(R.id.api_next).performClick();
        waitFor(this::started);
        // The phone already has a linked account, so a confirmation screen appears and the user
        // stays logged out until it is accepted.
        ActivityAuthorization confirm = next(ActivityAuthorization.class);
        assertFalse(GlobalInfo.getInstance().isLogin());
        confirm.findViewById(R.id.aa_btnShowPwd).performClick();
        waitFor(() -> GlobalInfo.getInstance().isLogin());
        assertEquals(NORMAL_USER, GlobalInfo.getInstance().getPhoneNumber());
        assertTrue(confirm.isFinishing() && phone.isFinishing() && login.isFinishing());
        // Two links now: the earlier one and the WeChat account just confirmed.
        assertEquals(2, api("GET", "/api/user/getThirdByCustomerId").getAsJsonArray().size());
    }
}
