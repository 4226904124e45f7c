/*
 * Stand-in for the Huawei update SDK and its store, which no registry serves: the store side
 * publishes packages to a local catalogue, and a check answers from it, status 7 with the
 * package's info when one is published for the package, else status 3.
 */
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.util.HashMap;
import java.util.Map;

public final class UpdateSdk {
    private static final Map<String, ApkUpgradeInfo> catalogue = new HashMap<>();

    /** The store side: makes a package's newest version known. */
    public static synchronized void publish(ApkUpgradeInfo info) {
        catalogue.put(info.getPackage_(), info);
    }

    public static void checkAppUpdate(Context context, String packageName, CheckUpdateCallBack callBack) {
        ApkUpgradeInfo info;
        synchronized (UpdateSdk.class) {
            info = catalogue.get(packageName);
        }
        Intent intent = new Intent();
        intent.putExtra("status", info == null ? 3 : 7);
        if (info != null) {
            intent.putExtra("updatesdk_update_info", info);
        }
        callBack.onUpdateInfo(intent);
    }
}
