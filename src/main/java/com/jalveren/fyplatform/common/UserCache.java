/*
 * Keeps the script side's user JSON in the platform's shared preferences.
 */
package com.jalveren.fyplatform.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.platform.util.SharedPrefs;

public final class UserCache {
    private static final String KEY = "cache_user";

    /** Stores the user JSON and returns it; text that is not a JSON object gives null. */
    public static String setCacheUser(String json) {
        try {
            if (!(JSON.parse(json) instanceof JSONObject)) {
                return null;
            }
        } catch (JSONException e) {
            return null;
        }
        SharedPrefs.putString(AppActivity.getThiz(), KEY, json);
        return json;
    }

    /** The stored user JSON, null when none is stored. */
    public static String getCacheUser() {
        String json = SharedPrefs.getString(AppActivity.getThiz(), KEY);
        return TextUtils.isEmpty(json) ? null : json;
    }
}
