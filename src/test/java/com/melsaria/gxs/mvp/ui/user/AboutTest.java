package com.melsaria.gxs.mvp.ui.user;

import static com.melsaria.gxs.mvp.ui.user.Taps.click;
import static com.melsaria.gxs.mvp.ui.user.Taps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.melsaria.gxs.MainActivity;
import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The about page and manual update check, the automatic check at start, the tips page; the
 * rule: a new version is offered only when the server's versionCode (1020) is above the installed one.
 */
public class AboutTest extends ServerTestBase {

    /** Pretends the installed app has this versionCode. */
    private static void installed(int versionCode) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.melsaria.gxs").versionCode = versionCode;
    }

    /** The update dialog shown since the last reset, or null. */
    private static AlertDialog updateDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void aboutShowsVersionAndCheckSaysNewest() {
        login(NORMAL_USER);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.rlAbout));
        Intent about = shadowOf(settings).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本号 v2.0.3", text(a.getWindow().getDecorView(), R.id.tvVersionName));
        click(a.findViewById(R.id.rlUpdateWrapper));
        waitFor(() -> "已经是最新的".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(updateDialog());

        // an older install is offered the new version, from the settings page too
        installed(1019);
        click(settings.findViewById(R.id.rlCheckUpdate));
        waitFor(() -> updateDialog() != null);
        assertTrue(shadowOf(updateDialog()).getTitle().toString().contains("2.0.3"));

        // 立即更新 downloads the package and hands it to the installer
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1]; // past the settings page's permission request
        waitFor(() -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(new java.io.File(install[0].getData().getPath()).length() > 0);
    }

    @Test
    public void startChecksForUpdateByVersionCode() {
        int[][] cases = {{1019, 1}, {1020, 0}, {1021, 0}};
        for (int[] c : cases) {
            installed(c[0]);
            ShadowDialog.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            if (c[1] == 1) {
                waitFor(() -> updateDialog() != null);
                assertEquals("新版本 1. 新增粮票兑换", "新版本 " + shadowOf(updateDialog()).getMessage().toString().split("\n")[0]);
            } else {
                // give the check's request time to be answered
                long end = System.currentTimeMillis() + 1500;
                waitFor(() -> System.currentTimeMillis() > end);
                assertNull("installed " + c[0], updateDialog());
            }
        }
    }

    @Test
    public void tipsFromAccountSafety() {
        login(NORMAL_USER);
        Activity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        click(safe.findViewById(R.id.rlTipsWrapper));
        assertEquals(TipsActivity.class.getName(), started(safe));
        Activity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        android.view.ViewGroup bar = tips.findViewById(R.id.hbase_title_bar);
        assertEquals("安全Tips", ((android.widget.TextView) bar.getChildAt(2)).getText().toString());
    }
}
