/*
 * HTBridge posts this task on the UI thread for the logout tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a LogoutCallback tied to itself to
 * HuaweiPlatform.logout.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class LogoutRunnable implements Runnable {

    final String data;

    LogoutRunnable(final String data) {

        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().logout(HTBridge.activity, data, new LogoutCallback(this));
    }
}
