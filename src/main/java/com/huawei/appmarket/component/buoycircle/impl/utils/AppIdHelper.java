/*
 * Reads the app id from the application's manifest meta-data and falls back to the empty string
 * when the meta-data, the key or the package lookup is missing.
 */
package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * <pre>
 * 读取 manifest 中的华为应用 id
 * </pre>
 */
public final class AppIdHelper {
    private static final String APP_ID_KEY = "com.huawei.hms.client.appid";

    /** The app id, "" when the manifest has none. */
    public static String getAppId(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all.
            Object appId = metaData == null ? null : metaData.get(APP_ID_KEY);
            // String.valueOf turns a value the manifest parser stored as a number into text as
            // well.
            return appId == null ? "" : String.valueOf(appId);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
