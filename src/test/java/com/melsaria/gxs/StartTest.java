/*
 * Drives the app from the launcher intent. launch builds the splash, advances the main looper past
 * its delay, checks that the splash asked for MainActivity and is closing, then builds
 * MainActivity from that same intent. shown idles the looper and returns the single unhidden
 * fragment in the content container, asserting that no second one is visible. The tests use these
 * helpers to check tab switching by tap and by EventMain posts, the logged-out views and the back
 * key.
 */
package com.melsaria.gxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.melsaria.gxs.mvp.model.entity.event.EventMain;
import com.melsaria.gxs.mvp.ui.good.fragment.FragmentGoodSort;
import com.melsaria.gxs.mvp.ui.home.FragmentHome;
import com.melsaria.gxs.mvp.ui.member.FragmentMember;
import com.melsaria.gxs.mvp.ui.shopcart.FragmentShopCart;
import com.melsaria.gxs.mvp.ui.startpage.StartActivity;
import com.melsaria.gxs.mvp.ui.user.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.time.Duration;

/** The launcher's splash opens the five-tab shell; tabs switch by tap and by EventMain and show their logged-out state. */
public class StartTest extends ServerTestBase {

    /** Starts StartActivity as the launcher does, lets the splash pass and opens what it starts. */
    static MainActivity launch() {
        // ACTION_MAIN with the LAUNCHER category is the intent the home screen uses to start the
        // app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        // idleFor runs the splash's delayed work that is due within 3 seconds. A longer delay
        // would leave no started activity, and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Reusing the captured intent hands MainActivity any extras the splash put in.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    static Fragment shown(MainActivity main) {
        // Idling first commits fragment transactions queued by a click or an event before the
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments in other containers are ignored; only the content frame counts.
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                // A second visible fragment would mean a tab switch failed to hide the previous
                // tab.
                assertTrue("one tab at a time", visible == null);
                visible = f;
            }
        }
        // null if no fragment in the content frame is visible.
        return visible;
    }

    @Test
    public void splashOpensShellAndTabsSwitch() {
        MainActivity main = launch();
        assertTrue(shown(main) instanceof FragmentHome);

        main.findViewById(R.id.tab_content_commodity).performClick();
        assertTrue(shown(main) instanceof FragmentGoodSort);
        main.findViewById(R.id.tab_content_shopping_cart).performClick();
        assertTrue(shown(main) instanceof FragmentShopCart);
        // logged out, the cart asks to log in and the mine page offers login/registration
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_login).getVisibility());
        main.findViewById(R.id.tab_content_membership_interests).performClick();
        assertTrue(shown(main) instanceof FragmentMember);
        main.findViewById(R.id.tab_content_my).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());

        // Posting EventMain on the default bus switches tabs without a tap, and the special type
        // selects FragmentGoodSort.
        EventBus.getDefault().post(new EventMain(EventMain.TypeMain.home));
        assertTrue(shown(main) instanceof FragmentHome);
        EventBus.getDefault().post(new EventMain(EventMain.TypeMain.shopcart));
        assertTrue(shown(main) instanceof FragmentShopCart);
        EventBus.getDefault().post(new EventMain(EventMain.TypeMain.member));
        assertTrue(shown(main) instanceof FragmentMember);
        EventBus.getDefault().post(new EventMain(EventMain.TypeMain.special));
        assertTrue(shown(main) instanceof FragmentGoodSort);
    }

    @Test
    public void loginWorksForTests() {
        // The test passes as long as the shared login helper completes without failing.
        login(NORMAL_USER);
    }

    @Test
    public void firstBackOnlyWarns() {
        MainActivity main = launch();
        // onKeyDown returns true, so the first back press is consumed and the activity is not
        // finished.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
