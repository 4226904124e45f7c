/*
 * Holds one check result, a code and optional package info, so it can be run later as a Runnable;
 * run passes both unchanged to onCheckResult on whichever thread executes it.
 */
package com.huawei.appmarket.component.buoycircle.impl.update.check;

import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdateCallback;
import com.huawei.appmarket.component.buoycircle.impl.update.app.request.UpdatePackageInfo;

final class UpdateNotifyTask implements Runnable {
    final UpdateCallback callback;

    final int code;

    final UpdatePackageInfo info;

    UpdateNotifyTask(UpdateCallback callback, int code, UpdatePackageInfo info) {
        this.callback = callback;
        this.code = code;
        this.info = info;
    }

    @Override
    public final void run() {
        callback.onCheckResult(code, info);
    }
}
