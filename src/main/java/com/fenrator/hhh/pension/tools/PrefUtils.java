/*
 * Reads and writes string settings in one private SharedPreferences file named "config", fetched
 * again from the given Context on each call.
 */
package com.fenrator.hhh.pension.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's SharedPreferences file "config".
 */
public class PrefUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getString
        // straight away.
        sp(context).edit().putString(key, value).apply();
    }
}
