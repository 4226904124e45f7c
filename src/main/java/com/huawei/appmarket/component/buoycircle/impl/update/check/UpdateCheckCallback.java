/*
 * Turns the update SDK's check reply into a single result code, with package details only on
 * success, and reports it through BuoyUpdateDelegate.notifyResult to the stored UpdateCallback.
 * The delegate's bean supplies the package name and client version code that the reply is checked
 * against. Only onUpdateInfo acts; the store and install hooks do nothing.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.check;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdateCallback;
import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdatePackageInfo;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

final class UpdateCheckCallback implements CheckUpdateCallBack {

    final UpdateCallback callback;

    final BuoyUpdateDelegate delegate;

    UpdateCheckCallback(BuoyUpdateDelegate delegate, UpdateCallback callback) {
        this.delegate = delegate;
        this.callback = callback;
    }

    @Override
    public final void onUpdateInfo(Intent intent) {
        int status;
        UpdatePackageInfo packageInfo;
        if (intent != null) {
            try {
                // A missing status reads as -99, so it falls to the last branch and reports 1201;
                // an exception while reading reports 1201 and returns at once.
                status = intent.getIntExtra("status", -99);
            } catch (Exception e) {
                Log.e("BuoyUpdateDelegate", "intent has some error");
                BuoyUpdateDelegate.notifyResult(callback, 1201, null);
                return;
            }
            // Only status 7 carries upgrade details; if its info extra is absent, or the intent is
            // null, no result is reported at all.
            if (status == 7) {
                ApkUpgradeInfo info = (ApkUpgradeInfo) intent
                        .getSerializableExtra("updatesdk_update_info");
                if (info != null) {
                    String pkgName = info.getPackage_();
                    int versionCode = info.getVersionCode_();
                    String url = info.getDownurl_();
                    int size = info.getSize_();
                    String sha256 = info.getSha256_();
                    Log.i("UpdateTest", "versionCode:" + versionCode);
                    Log.i("UpdateTest", "bean.getClientVersionCode():" + delegate.bean.getClientVersionCode());
                    // Checks run in order: a wrong or empty package gives 1201, an older version
                    // gives 1203, and a missing URL or hash gives 1201. For example, versionCode 5
                    // against client version 6 reports 1203, while equal versions pass.
                    if (TextUtils.isEmpty(pkgName) || !pkgName.equals(delegate.bean.getPackageName())) {
                        BuoyUpdateDelegate.notifyResult(callback, 1201, null);
                    } else if (versionCode < delegate.bean.getClientVersionCode()) {
                        BuoyUpdateDelegate.notifyResult(callback, 1203, null);
                    } else if (TextUtils.isEmpty(url) || TextUtils.isEmpty(sha256)) {
                        BuoyUpdateDelegate.notifyResult(callback, 1201, null);
                    } else {
                        // Only a reply that passes all three checks yields 1000 with the package
                        // details.
                        packageInfo = new UpdatePackageInfo(pkgName, versionCode, url, size, sha256);
                        BuoyUpdateDelegate.notifyResult(callback, 1000, packageInfo);
                    }
                }
            } else if (status == 3) {
                // Status 3 has its own code, and every other status reports 1201.
                BuoyUpdateDelegate.notifyResult(callback, 1202, null);
            } else {
                BuoyUpdateDelegate.notifyResult(callback, 1201, null);
            }
        }
    }

    @Override
    public final void onMarketInstallInfo(Intent intent) {
    }

    @Override
    public final void onMarketStoreError(int code) {
    }

    @Override
    public final void onUpdateStoreError(int code) {
    }
}
