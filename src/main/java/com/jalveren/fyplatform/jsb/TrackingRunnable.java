/*
 * HTBridge posts this task on the UI thread for the tracking tag, and it keeps the JS payload in
 * data. It hands the shared activity, the payload and a TrackingCallback tied to itself, which
 * sends results back under the same tag, to HuaweiPlatform.tracking.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class TrackingRunnable implements  Runnable {

    final String data;

    TrackingRunnable(final String data) {
        this.data = data;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance().tracking(HTBridge.activity, data, new TrackingCallback(this));
    }
}
