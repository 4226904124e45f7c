/*
 * What the script side asks about the app and the device: the native info JSON and the current
 * network type (0 none, 1 Wi-Fi, 2 mobile).
 */
package com.jalveren.fyplatform.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.jalveren.fyplatform.AppActivity;
import com.jalveren.platform.config.ConfigValues;
import com.jalveren.platform.util.DeviceUtil;

/**
 * Both methods take their context from AppActivity.getThiz(), so they depend on
 * AppActivity.onCreate having run.
 */
public final class DeviceInfo {

    public static String getNativeInfo() {
        Context context = AppActivity.getThiz();
        JSONObject info = new JSONObject();
        info.put("packageName", context.getPackageName());
        try {
            // A lookup failure only prints the trace, and the JSON then lacks versionName and
            // versionCode.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("versionName", packageInfo.versionName);
            info.put("versionCode", packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // ConfigValues.get gives null for an absent key; fastjson leaves null values out of the
        // JSON text by default.
        info.put("channel", ConfigValues.get(context, "JALVEREN_CHANNEL_SRC_KEY"));
        info.put("deviceId", DeviceUtil.getDeviceId(context));
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        return info.toJSONString();
    }

    public static int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppActivity.getThiz().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Having no active network and having one that is not connected both count as 0.
        if (network == null || !network.isConnected()) {
            return 0;
        }
        // Every connected type other than Wi-Fi, Ethernet included, reports 2.
        return network.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
