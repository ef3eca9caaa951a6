// Stand-in for the xinhuasdk MVP framework (com.xinhuamm.xinhuasdk), written from the app's callers.
package com.xinhuamm.xinhuasdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Small local storage: strings in SharedPreferences, and objects saved to a file on the device
 * (as JSON with their class name, so objects that are not Serializable can be kept too).
 */
public final class DataHelper {
    private static final String SP_NAME = "xinhuasdk_config";
    private static final String DEVICE_DIR = "device_data";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Gson GSON = new Gson();

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The stored string, or null. */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** Saves the object under the key (null deletes it); false when it could not be written. */
    public static boolean saveDeviceData(Context context, String key, Object value) {
        File file = deviceFile(context, key);
        if (value == null) {
            return !file.exists() || file.delete();
        }
        JsonObject record = new JsonObject();
        record.addProperty("class", value.getClass().getName());
        record.add("value", GSON.toJsonTree(value));
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            out.write(record.toString());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The object saved under the key, or null. */
    public static Object getDeviceData(Context context, String key) {
        File file = deviceFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), UTF8)) {
            JsonObject record = new JsonParser().parse(in).getAsJsonObject();
            Class<?> type = Class.forName(record.get("class").getAsString());
            return GSON.fromJson(record.get("value"), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File deviceFile(Context context, String key) {
        File dir = new File(context.getFilesDir(), DEVICE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, MD5.get32MD5Str(key));
    }
}
