/*
 * Static helper whose disableShiftMode takes a BottomNavigationView and returns without touching
 * it.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.support.design.widget.BottomNavigationView;

public class BottomNavigationViewHelper {

    public static void disableShiftMode(BottomNavigationView view) {
    }
}
