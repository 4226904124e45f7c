package com.huawei.appmarket.component.buoycircle.impl.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * <pre>
 * 已安装应用的包信息
 * </pre>
 */
public final class PackageInfoHelper {
    private final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    /** The installed version code of the package, 0 when it is not installed. */
    public int getVersionCode(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
