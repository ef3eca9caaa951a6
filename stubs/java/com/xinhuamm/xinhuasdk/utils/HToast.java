// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.xinhuamm.xinhuasdk.base.HBaseApplication;

/**
 * Toasts with the application context, from any thread (shown on the main thread).
 */
public final class HToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HToast() {
    }

    public static void showShort(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        if (TextUtils.isEmpty(message) || HBaseApplication.getInstance() == null) {
            return;
        }
        Runnable toast = () -> Toast.makeText(HBaseApplication.getInstance(), message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            MAIN.post(toast);
        }
    }
}
