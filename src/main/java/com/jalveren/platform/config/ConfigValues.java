/*
 * Reads the application's manifest meta-data.
 */
package com.jalveren.platform.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ConfigValues {

    /** The meta-data value under key, or null when it is absent. */
    public static Object get(Context context, String key) {
        return metaData(context).get(key);
    }

    static Bundle metaData(Context context) {
        try {
            Bundle bundle = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return bundle == null ? new Bundle() : bundle;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }
}
