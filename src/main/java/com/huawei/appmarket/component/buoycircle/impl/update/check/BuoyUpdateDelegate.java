/*
 * Asks UpdateSdk whether the package named in the UpdateBean has an update, handing it an
 * UpdateCheckCallback that holds this delegate and the caller's UpdateCallback. notifyResult posts
 * an UpdateNotifyTask to the main looper, so the UpdateCallback is delivered on the main thread
 * whichever thread calls notifyResult.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.check;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdateCallback;
import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdatePackageInfo;
import com.huawei.updatesdk.UpdateSdk;

/**
 * <pre>
 * 向更新 SDK 检查待更新应用的新版本，结果在主线程交给 UpdateCallback
 * </pre>
 */
public final class BuoyUpdateDelegate {

    /**
     * 待更新的应用
     */
    public static final class UpdateBean {
        /**
         * The package name is what checkUpdate passes to the SDK; the version code is only held
         * here and exposed through its getter.
         */
        private final String packageName;

        private final int clientVersionCode;

        public UpdateBean(String packageName, int clientVersionCode) {
            this.packageName = packageName;
            this.clientVersionCode = clientVersionCode;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getClientVersionCode() {
            return clientVersionCode;
        }
    }

    /**
     * Package-private, so other classes in this package can read the bean directly.
     */
    final UpdateBean bean;

    public BuoyUpdateDelegate(UpdateBean bean) {
        this.bean = bean;
    }

    public final void checkUpdate(Context context, UpdateCallback callback) {
        UpdateSdk.checkAppUpdate(context, bean.getPackageName(), new UpdateCheckCallback(this, callback));
    }

    static void notifyResult(UpdateCallback callback, int code, UpdatePackageInfo info) {
        // Builds a fresh main-looper Handler on every call; the task runs after the current
        // main-thread work finishes.
        new Handler(Looper.getMainLooper()).post(new UpdateNotifyTask(callback, code, info));
    }
}
