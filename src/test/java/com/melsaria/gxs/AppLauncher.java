package com.melsaria.gxs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The host's part of the start (`mvn -B test -Dtest=AppLauncher`): the back-end stand-in runs
 * in-process (ServerTestBase), StartActivity opens from a launcher intent, the splash passes, and
 * the texts MainActivity shows (home page, tab bar) are printed in view-tree order.
 */
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher extends ServerTestBase {

    @Test
    public void start() {
        MainActivity main = StartTest.launch();
        View root = main.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("全部分类"));
        List<String> shown = texts(root);
        System.out.println("Back-end stand-in at " + server.url() + "; MainActivity shows:");
        for (String t : shown) {
            System.out.println("  " + t);
        }
        assertTrue(shown.containsAll(java.util.Arrays.asList("首页", "分类", "购物车", "会员权益", "我的")));
    }

}
