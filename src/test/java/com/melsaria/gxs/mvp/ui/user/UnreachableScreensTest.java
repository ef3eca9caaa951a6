/*
 * Opens every activity in a fixed table and two fragments directly, because no screen in the app
 * starts them, and checks that each is declared and inflates a layout. For each activity, the
 * manifest lookup must succeed. The activity is then set up with an intent carrying data and earn
 * extras, and the main looper is drained. The content view must have a child and, where the table
 * gives a non-zero id, that view. Each fragment is added to its own plain FragmentActivity.
 */
package com.melsaria.gxs.mvp.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.melsaria.gxs.R;
import com.melsaria.gxs.ServerTestBase;
import com.melsaria.gxs.commodity.ActivityCommodityDetails;
import com.melsaria.gxs.commodity.FragmentCommodity;
import com.melsaria.gxs.mvp.ui.good.ActivityGoodDetail;
import com.melsaria.gxs.mvp.ui.register.ActivityBindingAccount;
import com.melsaria.gxs.mvp.ui.register.ActivityForgetPswMsg;
import com.melsaria.gxs.mvp.ui.webview.ActivityShare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing starts are declared and open with their layouts. */
public class UnreachableScreensTest extends ServerTestBase {

    @Test
    public void eachOpensWithItsLayout() throws Exception {
        // An id of 0 means only that some content was inflated is checked for that screen.
        Object[][] screens = {
                {UserAccountActivity.class, R.id.rlUserHeader}, {ActivityUser.class, 0},
                {ActivityCommodityDetails.class, 0}, {ActivityGoodDetail.class, R.id.banner},
                {ActivityShare.class, R.id.as_gdShare}, {ActivityBindingAccount.class, R.id.aba_content},
                {ActivityForgetPswMsg.class, R.id.apfm_message}, {OrderStatusActivity.class, R.id.mineOrder}};
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) s[0];
            // getActivityInfo throws NameNotFoundException for an activity missing from the
            // manifest, which fails the test.
            pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), c), 0);
            // the share sheet reads the sku (a number) and the earning from its intent
            Intent intent = new Intent().putExtra("data", "1001").putExtra("earn", "2.5");
            Activity a = Robolectric.buildActivity(c, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup content = a.findViewById(android.R.id.content);
            // The simple class name is the message, so a failure names the screen that inflated
            // nothing.
            assertTrue(c.getSimpleName(), content.getChildCount() > 0);
            if ((int) s[1] != 0) assertNotNull(c.getSimpleName(), a.findViewById((int) s[1]));
        }
        // the two fragments, in a plain host
        Fragment[] fragments = {new FragmentMy(), new FragmentCommodity()};
        int[] ids = {R.id.fm_login, R.id.fc_recyclerView};
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment gets a fresh host, so the two never share a container.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // commitNow runs the transaction at once, so the fragment's view exists on the next
            // line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragments[i]).commitNow();
            assertNotNull(fragments[i].getClass().getSimpleName(), fragments[i].getView().findViewById(ids[i]));
        }
    }
}
