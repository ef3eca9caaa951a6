package com.melsaria.gxs.app.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local key/value storage in two files. The user file holds the login and the signed-in user's
 * data (tokens, ids, profile, badge counts) and is wiped by clean on logout. The "ForApp" file
 * holds what outlives a login: search history, the last phone typed, the home rush countdown.
 * Missing keys read as "" for strings and 0 for numbers.
 */
public class SharedPreferencesUtil {

    private static final String USER_FILE = "gxs_user";
    private static final String APP_FILE = "gxs_app";

    private static SharedPreferences user(Context context) {
        return context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getSharedPreferences(APP_FILE, Context.MODE_PRIVATE);
    }

    /** Signs out locally: removes everything of the user file. */
    public static void clean(Context context) {
        user(context).edit().clear().apply();
    }

    public static void saveString(Context context, String key, String value) {
        user(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return user(context).getString(key, "");
    }

    public static void saveInt(Context context, String key, int value) {
        user(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return user(context).getInt(key, 0);
    }

    public static void saveStringForApp(Context context, String key, String value) {
        app(context).edit().putString(key, value).apply();
    }

    public static String getStringForApp(Context context, String key) {
        return app(context).getString(key, "");
    }

    public static void removeStringForApp(Context context, String key) {
        app(context).edit().remove(key).apply();
    }

    public static void saveLongForApp(Context context, String key, long value) {
        app(context).edit().putLong(key, value).apply();
    }

    public static long getLongForApp(Context context, String key) {
        return app(context).getLong(key, 0L);
    }
}
