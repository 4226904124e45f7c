/*
 * HTBridge posts this task on the UI thread for the changepwd tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a ChangePwdCallback tied to itself to
 * HuaweiPlatform.changePwd.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class ChangePwdRunnable implements Runnable {

    final String data;

    ChangePwdRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().changePwd(HTBridge.activity, data, new ChangePwdCallback(this));
    }
}
