/*
 * Builds a view's bounds in screen coordinates from getLocationOnScreen plus its width and height,
 * so they can be tested against raw touch points.
 */
package com.melsaria.gxs.app.tools;

import android.graphics.Rect;
import android.view.View;

public class ViewConstansPointUtil {
    /**
     * @param v 检测视图
     * @param x 触点位置
     * @param y 触点位置
     * @return true if  视图 contains the 触点位置
     */
    public static boolean checkViewConstansPoint(View v, int x, int y) {
        Rect mBounds = new Rect();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mBounds.top = location[1];
        mBounds.bottom = mBounds.top + v.getHeight();
        mBounds.left = location[0];
        mBounds.right = mBounds.left + v.getWidth();
        // Left and top are inclusive, right and bottom exclusive. A view at 100,200 sized 50 by 30
        // gives 100,200,150,230, so x 150 falls outside.
        return mBounds.contains(x, y);
    }

    public static Rect getTouchViewRectInWindow(View v) {
        Rect mRect = new Rect();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        mRect.top = location[1];
        mRect.bottom = mRect.top + v.getHeight();
        mRect.left = location[0];
        mRect.right = mRect.left + v.getWidth();
        return mRect;
    }


}
