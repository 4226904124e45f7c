/*
 * Builds one device identifier per call from telephony, Wi-Fi and secure settings, and logs the
 * value it ends with every time.
 */
package com.jalveren.platform.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public final class DeviceUtil {
    /** Returns the IMEI, falling back to the Wi-Fi MAC address and then to the Android ID. */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // The MAC address is read only when no IMEI was found.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            return deviceId != null ? deviceId : "";
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            Log.e("DeviceUtil", "### android imei = " + deviceId);
        }
    }
}
