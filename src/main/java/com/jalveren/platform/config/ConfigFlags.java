/*
 * Reads boolean switches from the application's manifest meta-data.
 */
package com.jalveren.platform.config;

import android.content.Context;

public final class ConfigFlags {

    /** The boolean meta-data under key, false when it is absent. */
    public static boolean isEnabled(Context context, String key) {
        return ConfigValues.metaData(context).getBoolean(key, false);
    }
}
