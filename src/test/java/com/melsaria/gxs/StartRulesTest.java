/*
 * Checks app-wide behaviour that the start sequence and the shared networking set up: what exists
 * once the main shell shows, which headers outgoing requests carry before and after login, how the
 * app component's error handler reports failures, and what follows when a stored access token is
 * rejected. Tests that need a running app go through StartTest.launch, so they take the same
 * splash-to-main path as a cold start. The others read the app component that HBaseApplication
 * holds.
 */
package com.melsaria.gxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melsaria.gxs.app.GlobalInfo;
import com.melsaria.gxs.app.config.GlobalConfiguration;
import com.melsaria.gxs.app.tools.SharedPreferencesUtil;
import com.melsaria.gxs.mvp.model.entity.event.EventLogin;
import com.melsaria.gxs.mvp.ui.util.WXManager;
import com.xinhuamm.xinhuasdk.base.HBaseApplication;
import com.xinhuamm.xinhuasdk.di.module.GlobalConfigModule;
import com.xinhuamm.xinhuasdk.integration.RepositoryManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** What the start joins, the headers every request carries, errors and an expired session. */
public class StartRulesTest extends ServerTestBase {

    @Test
    public void startOpensDatabaseRegistersWeChatAndChecksVersionQuietly() {
        MainActivity main = StartTest.launch();
        // The category text appearing is the sign that the home screen has loaded, and the checks
        // below assume the start work has run by then.
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("全部分类"));
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The trace table of a freshly created database is empty, and count() can only answer if
        // the DAO session and its schema were created at start.
        assertEquals(0, app.getDaoSession().getTraceBusinessEntityDao().count());
        assertTrue(app.getDatabasePath("panshibusiness.db").exists());
        // The WXManager singleton only holds an api object once registration has happened during
        // start.
        assertNotNull(WXManager.getInstall().getApi());
        // the stand-in's version is the app's own: no update is offered
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The main screen is still open, so the version check neither closed it nor replaced it.
        assertFalse(main.isFinishing());
    }

    @Test
    public void requestsCarryPlatformAndTheTokenWhenLoggedIn() throws Exception {
        // Before login the header is absent rather than empty, so get returns null.
        assertNull(headers().get("Authorization"));
        assertEquals("android", headers().get("platform"));
        login(NORMAL_USER);
        // After login the header value is exactly the token GlobalInfo holds, with no prefix
        // added.
        assertEquals(GlobalInfo.getInstance().getAccessToken(), headers().get("Authorization"));
        assertEquals("android", headers().get("platform"));
        // the back end is reached over https
        GlobalConfigModule.Builder config = GlobalConfigModule.builder();
        // applyOptions fills a fresh builder the way the app configures itself, so the base URL
        // checked is the one the app uses.
        new GlobalConfiguration().applyOptions(RuntimeEnvironment.getApplication(), config);
        assertTrue(config.build().provideBaseUrl().isHttps());
    }

    /** The headers the app's HTTP client sends to the server for a request to the base URL. */
    private static Headers headers() throws Exception {
        List<Headers> sent = new ArrayList<>();
        // newBuilder copies the app's own client, keeping its interceptors. An added network
        // interceptor runs after the application interceptors, so it sees headers they have
        // already set.
        OkHttpClient client = ((RepositoryManager) HBaseApplication.getInstance().getAppComponent().repositoryManager())
                .okHttpClient().newBuilder().addNetworkInterceptor(chain -> {
                    // The request is recorded and then passed on unchanged, so the captured
                    // headers are the ones that would go out.
                    sent.add(chain.request().headers());
                    return chain.proceed(chain.request());
                }).build();
        // The call runs synchronously and only the outgoing headers matter, so the response is
        // closed at once to release it.
        client.newCall(new Request.Builder().url("https://api.example/api/social/startPageHome/show").build()).execute().close();
        // One network attempt is expected, and get(0) throws if the interceptor never ran.
        return sent.get(0);
    }

    @Test
    public void errorsAreToasted() {
        HBaseApplication.getInstance().getAppComponent().rxErrorHandler()
                .handleError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        // An HTTP 500 wrapped as HttpException maps to this toast text.
        assertEquals("服务器发生错误", ShadowToast.getTextOfLatestToast());
        HBaseApplication.getInstance().getAppComponent().rxErrorHandler().handleError(new SocketTimeoutException());
        assertEquals("请求网络超时", ShadowToast.getTextOfLatestToast());
        // no network: nothing more is said
        HBaseApplication.getInstance().getAppComponent().rxErrorHandler().handleError(new UnknownHostException());
        // The count stays at 2, so UnknownHostException added no toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void expiredSessionLogsOutAndPostsEventLogin() {
        // Saving a token under "access_token" before launch makes the app start as logged in with
        // that token.
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "access_token", "expired-token");
        List<EventLogin> posted = new ArrayList<>();
        // An anonymous subscriber collects every EventLogin. It is registered before launch so
        // that no post is missed.
        Object listener = new Object() {
            @Subscriber
            public void onLogin(EventLogin event) {
                posted.add(event);
            }
        };
        EventBus.getDefault().register(listener);
        try {
            MainActivity main = StartTest.launch();
            // Opening the mine tab makes the app use the saved token. The wait needs both the
            // logout and at least one EventLogin.
            main.findViewById(R.id.tab_content_my).performClick();
            waitFor(() -> !GlobalInfo.getInstance().isLogin() && !posted.isEmpty());
            assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        } finally {
            // Unregistering in finally keeps this listener and its captured list off the default
            // bus for later tests, even if an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }
}
