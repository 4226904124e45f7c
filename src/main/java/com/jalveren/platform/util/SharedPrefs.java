/*
 * Keeps one SharedPreferences and one shared Editor in static fields, created lazily from the
 * first Context passed in. Later calls reuse them whatever context they are given.
 */
package com.jalveren.platform.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs {
    private static SharedPreferences.Editor editor;
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("jalveren_sdk_shared_pre", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        if (editor == null) {
            editor = getPrefs(context).edit();
        }
        return editor;
    }

    /**
     * A missing key reads as an empty string, never null.
     */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    /**
     * Each put is applied at once through the same reused editor, and the write happens
     * asynchronously.
     */
    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value);
        getEditor(context).apply();
    }

    public static void putLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value);
        getEditor(context).apply();
    }
}
