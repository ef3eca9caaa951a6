/*
 * Forwards info-level messages straight to Android's Log.i with the given tag.
 */
package com.melsaria.gxs.app.tools;

import android.util.Log;

public class LogUtils {

    public static void i(String TAG, String param) {
        Log.i(TAG, param);
    }

}
