/*
 * Walks the settings screens for a logged-in normal user under Robolectric and checks both the UI
 * and the server-side account. openSetting logs in, grants the camera and storage permissions and
 * waits for the nickname to load. account re-reads the user record, so each profile edit is
 * awaited until the server shows it. Flows that cross screens use next to get the activity a tap
 * started. The password change and log-out are checked by the login state dropping and the screens
 * left behind finishing; linked accounts and the inviter are checked on the list, the toasts and
 * the API.
 */
package com.melsaria.gxs.mvp.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsaria.gxs.R;
import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.View.myView.pull.PullRefreshRecyclerView;
import com.melsaria.gxs.mvp.ui.register.AccountTestBase;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.register.ActivityRegister;
import com.melsaria.gxs.mvp.ui.register.ActivityRegisterMsg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Change the login password, profile, log out, linked accounts, bind my inviter. */
public class SettingTest extends AccountTestBase {

    /**
     * This is a fresh server copy of the logged-in user's record, and the profile waits poll it
     * repeatedly.
     */
    private JsonObject account() {
        return api("GET", "/api/user/getUserBycustomerId").getAsJsonObject();
    }

    /**
     * The cast is unchecked, so id must name a TextView on that screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private SettingActivity openSetting() {
        login(NORMAL_USER);
        // allowed before (the screen asks for them on open)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The nickname arriving shows that the profile request has finished, so later text checks
        // see loaded values.
        waitFor(() -> "张三".equals(text(setting, R.id.tvNickName)));
        return setting;
    }

    @Test
    public void changeLoginPassword() {
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.rlAccountWrapper).performClick();
        AccountSafeActivity safe = next(AccountSafeActivity.class);
        safe.findViewById(R.id.rlTipsWrapper).performClick();
        next(TipsActivity.class);
        safe.findViewById(R.id.rlLoginPwd).performClick();
        ActivityRegisterMsg msg = next(ActivityRegisterMsg.class);
        // The SMS code is sent asynchronously and is read back from the test server once it
        // exists.
        waitFor(() -> server.lastSms(NORMAL_USER) != null);
        type(msg, R.id.fl_msg, server.lastSms(NORMAL_USER));
        type(msg, R.id.fl_psw, "changed123");
        msg.findViewById(R.id.api_next).performClick();
        // A successful change logs the user out and also finishes the account-safety and settings
        // screens below the message screen.
        waitFor(() -> !GlobalInfo.getInstance().isLogin());
        assertTrue(safe.isFinishing() && setting.isFinishing());
        tapDialog("重新登录");
        next(ActivityLogin.class);
        // api returns null for a failed login, so the old password failing and the new one
        // succeeding prove the change reached the server.
        assertNull(api("POST", "/api/user/oauth2/login", "account", NORMAL_USER, "password", PASSWORD));
        assertNotNull(api("POST", "/api/user/oauth2/login", "account", NORMAL_USER, "password", "changed123"));
    }

    @Test
    public void editProfile() throws Exception {
        SettingActivity setting = openSetting();
        assertEquals("男", text(setting, R.id.tvSex));
        assertEquals(NORMAL_USER, text(setting, R.id.tvMobile));

        setting.findViewById(R.id.rlNickNameWrapper).performClick();
        UpdateNickNameActivity nick = next(UpdateNickNameActivity.class);
        type(nick, R.id.etNickName, "张三丰");
        tap(nick, "确定");
        answer(setting, nick);
        // The new nickname is checked on the server record, not only on the settings text.
        waitFor(() -> "张三丰".equals(account().get("customerNickname").getAsString()));

        setting.findViewById(R.id.rlSexWrapper).performClick();
        SexSelectActivity sex = next(SexSelectActivity.class);
        sex.findViewById(R.id.rlFeMaleWrapper).performClick();
        tap(sex, "确定");
        answer(setting, sex);
        assertEquals("女", text(setting, R.id.tvSex));
        waitFor(() -> "2".equals(account().get("gender").getAsString()));

        setting.findViewById(R.id.rlBirthWrapper).performClick();
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 is July, and the label is written without
        // zero padding as 1991-7-15.
        birthday.updateDate(1991, 6, 15);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so the date callback and its label update run before the
        // assertion.
        idle();
        assertEquals("1991-7-15", text(setting, R.id.tvBirthday));
        waitFor(() -> "1991-7-15".equals(account().get("birthday").getAsString()));

        // avatar: the album, a picture chosen there, uploaded and saved as the avatar
        setting.findViewById(R.id.rlUserHeaderWrapper).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        // The album picker is started for a result, so the test reads it from the result queue and
        // later answers that same intent.
        Intent album = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // A real 64 by 64 PNG is written to the cache directory and its file URI is returned, so
        // the upload has image bytes it can decode.
        File picture = new File(setting.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(setting).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar counts as saved once the server record's image path points to an uploaded
        // file.
        waitFor(() -> account().get("customerImg").getAsString().contains("/img/upload/"));
    }

    @Test
    public void logOut() {
        SettingActivity setting = openSetting();
        setting.findViewById(R.id.rlAccountWrapper).performClick();
        AccountSafeActivity safe = next(AccountSafeActivity.class);
        // The log-out button is tapped on the settings screen while account safety is open above
        // it; confirming finishes both screens and clears the phone number.
        setting.findViewById(R.id.tvLoginOut).performClick();
        tapDialog("确定");
        assertFalse(GlobalInfo.getInstance().isLogin());
        assertNull(GlobalInfo.getInstance().getPhoneNumber());
        assertTrue(setting.isFinishing() && safe.isFinishing());
    }

    @Test
    public void unbindAndBindWechat() {
        login(NORMAL_USER);
        dropClosedScreens();
        // The controller is kept so the screen can be cycled through its lifecycle later, which
        // makes it reload the list.
        ActivityController<RelateAccountActivity> controller = Robolectric.buildActivity(RelateAccountActivity.class).setup();
        RelateAccountActivity relate = controller.get();
        RecyclerView rows = ((PullRefreshRecyclerView) relate.findViewById(R.id.ara_recycler)).getmRecyclerView();
        // Before unbinding, the bound account is at row 1.
        assertEquals("张三的微信", ((TextView) row(rows, 1).findViewById(R.id.ara_name)).getText().toString());

        row(rows, 1).performClick();
        tapDialog("确定");
        // Unbinding is confirmed once the list shrinks to one row; that row then shows the
        // not-bound state, and the server lists no linked account.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("未绑定", ((TextView) row(rows, 0).findViewById(R.id.ara_binding)).getText().toString());
        assertEquals(0, api("GET", "/api/user/getThirdByCustomerId").getAsJsonArray().size());

        row(rows, 0).performClick();
        // With no WeChat app installed, the first tap only shows a toast. The test then supplies
        // an authorization code through wechatAnswers and waits for the next screen.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        wechatAnswers("wx-code-zhangsan");
        waitFor(this::started);
        ActivityRegister phone = next(ActivityRegister.class);
        type(phone, R.id.ar_user, NORMAL_USER);
        phone.findViewById(R.id.api_next).performClick();
        waitFor(this::started);
        ActivityRegisterMsg msg = next(ActivityRegisterMsg.class);
        waitFor(() -> server.lastSms(NORMAL_USER) != null);
        type(msg, R.id.fl_msg, server.lastSms(NORMAL_USER));
        msg.findViewById(R.id.api_next).performClick();
        // Binding goes on through a phone-number screen and an SMS-code screen, and both finish
        // once the code is accepted.
        waitFor(msg::isFinishing);
        assertTrue(phone.isFinishing());
        assertEquals(1, api("GET", "/api/user/getThirdByCustomerId").getAsJsonArray().size());
        // Pausing, stopping and resuming the screen makes it reload, and the list grows back to
        // two rows.
        controller.pause().stop().restart().resume();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void bindInviter() {
        login(NORMAL_USER);
        MineInviterActivity inviter = Robolectric.buildActivity(MineInviterActivity.class).setup().get();
        waitFor(() -> text(inviter, R.id.tvMyInvitationCode).startsWith("我的邀请码"));
        type(inviter, R.id.etInput, "NOPE00");
        inviter.findViewById(R.id.btnSure).performClick();
        // An unknown code only shows a toast and leaves the input editable for the next try.
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Drains the main looper between the two attempts.
        idle();
        type(inviter, R.id.etInput, "GXS888");
        inviter.findViewById(R.id.btnSure).performClick();
        // A bound code disables the input. The input keeps the code, and the server then reports
        // it as the parent code.
        waitFor(() -> !inviter.findViewById(R.id.etInput).isEnabled());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("GXS888", text(inviter, R.id.etInput));
        assertEquals("GXS888", api("GET", "/commission/user/getInvitationCode").getAsJsonObject().get("parentInvitationCode").getAsString());
    }
}
