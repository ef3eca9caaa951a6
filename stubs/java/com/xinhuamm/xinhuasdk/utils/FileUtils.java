// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The app's own folder on external storage.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * The app's folder on the external storage (its internal files folder when none is mounted);
     * created when create is true.
     */
    public static String getAppSDRoot(Context context, boolean create) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (create && !dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
