/*
 * Static helpers that read and write a single private SharedPreferences file. Writes use apply, so
 * a value can be read back at once while the disk write happens in the background.
 */
package com.weltavex.admob.libs.adslib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ads library's settings, all in one SharedPreferences file. Unset keys read as false, 0 and
 * null.
 */
public class SharedPrefUtils {
    private static final String PREFS_NAME = "ads_lib_prefs";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveData(Context context, String key, boolean value) {
        // apply returns nothing, so a failed disk write is not reported to the caller.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void saveData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static boolean getBooleanData(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static int getIntData(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static String getStringData(Context context, String key) {
        // No saveData overload here stores a String. getString throws ClassCastException if the
        // key holds another type.
        return getPreferences(context).getString(key, null);
    }
}
