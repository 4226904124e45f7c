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
    public static String getString(Context context, String str) {
        return getPrefs(context).getString(str, "");
    }

    /**
     * Each put is applied at once through the same reused editor, and the write happens
     * asynchronously.
     */
    public static void putString(Context context, String str, String str2) {
        getEditor(context).putString(str, str2);
        getEditor(context).apply();
    }

    public static void putLong(Context context, String str, long j) {
        getEditor(context).putLong(str, j);
        getEditor(context).apply();
    }
}
