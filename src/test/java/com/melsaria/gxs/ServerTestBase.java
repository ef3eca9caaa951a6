package com.melsaria.gxs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentPsLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * Base of the job tests: a fresh back-end stand-in on a free loopback port for each test, the app
 * pointed at it by the gxs.server setting, and a wait that lets the IO threads and the main looper
 * finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        System.setProperty("gxs.server", server.url());
        // GlobalInfo keeps the first Application it sees; each test has a new one
        GlobalInfo.getInstance().app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        System.clearProperty("gxs.server");
        server.stop();
    }

    /** Seed users of the back-end stand-in (password gxs123456). */
    protected static final String NORMAL_USER = "13800000001";
    protected static final String SHOP_USER = "13900000002";
    protected static final String PASSWORD = "gxs123456";

    /** Logs in as a user does: the login screen's password page, phone, password, the login button. */
    protected void login(String phone) {
        ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentPsLogin) {
                page = f.getView();
            }
        }
        ((EditText) page.findViewById(R.id.fl_user)).setText(phone);
        ((EditText) page.findViewById(R.id.fl_psw)).setText(PASSWORD);
        page.findViewById(R.id.fl_login).performClick();
        waitFor(() -> GlobalInfo.getInstance().isLogin());
    }

    /** Runs the main looper until the condition holds (requests answered), or fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
