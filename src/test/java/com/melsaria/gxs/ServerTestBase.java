package com.melsaria.gxs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.mvp.ui.register.ActivityLogin;
import com.melsaria.gxs.mvp.ui.register.fragment.FragmentPsLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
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
        // ButterKnife's tap guard is static and re-armed by a main-looper task: a test that ended
        // right after a tap (its looper dropped) would leave every tap of the next ones ignored
        tapsTakenAgain();
        try {
            // Robolectric never destroys the screens of earlier tests: a fresh event bus keeps
            // them from getting this test's events
            java.lang.reflect.Field bus = org.simple.eventbus.EventBus.class.getDeclaredField("sDefault");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        // left pointing at the stopped server: image loads still running after the test (e.g. the
        // mine tab's fixed picture address) must not go to the hosts written in the code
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

    /**
     * Asks the back-end stand-in as the logged-in user does (same Authorization header), e.g. to
     * check what it now holds: method, path such as "/api/social/shopcarList", form key/values.
     * Returns the answer's "data".
     */
    protected com.google.gson.JsonElement api(String method, String path, String... form) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
            c.setRequestMethod(method);
            String token = GlobalInfo.getInstance().getAccessToken();
            if (token != null) c.setRequestProperty("Authorization", token.trim());
            if (form.length > 0) {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i + 1 < form.length; i += 2) {
                    body.append(body.length() > 0 ? "&" : "").append(form[i]).append('=')
                            .append(java.net.URLEncoder.encode(form[i + 1], "UTF-8"));
                }
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            }
            try (java.io.Reader in = new java.io.InputStreamReader(c.getInputStream(), "UTF-8")) {
                return new com.google.gson.JsonParser().parse(in).getAsJsonObject().get("data");
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the shown TextViews under a view (none for null), in view-tree order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && !((TextView) v).getText().toString().trim().isEmpty()) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown TextView under a view whose text is this, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view around it that listens to clicks. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The text of the TextView with this id under a view. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A user's next tap comes frames later, when ButterKnife takes taps again. */
    private static void tapsTakenAgain() {
        try {
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answered), or fails after 10 s. */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                tapsTakenAgain();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 30 s");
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
