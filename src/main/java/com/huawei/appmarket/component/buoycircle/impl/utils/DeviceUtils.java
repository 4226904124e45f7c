/*
 * Decides whether this app's process is visible by finding its own pid in the running-process
 * list.
 */
package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/**
 * <pre>
 * 设备与进程状态
 * </pre>
 */
public final class DeviceUtils {

    /** Whether this app's process is visible to the user. */
    public static boolean isVisible(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, and then the method falls through to false.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    // A lower importance value is more prominent, so foreground (100) and visible
                    // (200) pass, while service or cached processes fail.
                    return process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
        }
        // Also reached when the own pid is not in the list.
        return false;
    }
}
