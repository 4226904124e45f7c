/*
 * HTBridge posts this task on the UI thread for the exit tag, and it holds the JS payload. It
 * hands the shared activity, the payload and an ExitCallback tied to itself to
 * HuaweiPlatform.exit.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class ExitRunnable implements Runnable {

    final String data;

    ExitRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().exit(HTBridge.activity, data, new ExitCallback(this));
    }
}
