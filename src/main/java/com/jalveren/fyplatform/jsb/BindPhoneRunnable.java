/*
 * HTBridge posts this task on the UI thread for the bindphone tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a BindPhoneCallback tied to itself to
 * HuaweiPlatform.bindPhone.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class BindPhoneRunnable implements Runnable {

    final String data;

    BindPhoneRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().bindPhone(HTBridge.activity, data, new BindPhoneCallback(this));
    }
}
