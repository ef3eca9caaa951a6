/*
 * Calls each JsBridge method as the page script would, with a recording IJsBridgeInterface that
 * appends one label per call. The looper is idled once before checking, because delivery happens
 * on the main thread. The recorded list must then match the call order exactly, so posted calls
 * keep their order.
 */
package com.melsaria.gxs.app.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The page's jsBridge calls reach the app's IJsBridgeInterface on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void callsAreDeliveredToTheApp() {
        List<String> heard = new ArrayList<>();
        JsBridge bridge = new JsBridge();
        bridge.setIJsBridgeInterface(new IJsBridgeInterface() {
            public void openPic(String url) { heard.add("pic " + url); }
            public void commentMoreHandler() { heard.add("comments"); }
            public void pageRenderResult() { heard.add("rendered"); }
            public void setLike(long articleId, int praStatus) { heard.add("like " + articleId + " " + praStatus); }
            public void collection() { heard.add("collect"); }
            public void contentShare(String url) { heard.add("share " + url); }
        });
        // NAME is the object name the page script refers to.
        assertEquals("jsBridge", JsBridge.NAME);
        bridge.pageRenderResult();
        // A URL starting with "//" gets "https:" prepended, while the http URL on the next line
        // passes through as is.
        bridge.previewImage("//img.example/1.png");
        bridge.previewImage("http://img.example/2.png");
        // The article id arrives as a string and reaches the interface as the long 42.
        bridge.setLike("42", 1);
        bridge.collection();
        bridge.commentMoreHandler();
        bridge.contentShare("http://h5.example/a");
        // toast goes to a Toast rather than the interface, so it adds nothing to heard.
        bridge.toast("已收藏");
        // Nothing has reached the interface until this idle runs the posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("rendered", "pic https://img.example/1.png", "pic http://img.example/2.png",
                "like 42 1", "collect", "comments", "share http://h5.example/a"), heard);
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
    }
}
