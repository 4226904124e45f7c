/*
 * HTBridge posts this task on the UI thread for the tracking tag, and it keeps the JS payload in
 * data. It hands the shared activity, the payload and a TrackingCallback tied to itself, which
 * sends results back under the same tag, to HuaweiPlatform.tracking.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class TrackingRunnable implements  Runnable {

    final String data;

    TrackingRunnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.tracking(activity, data, new TrackingCallback(this));
    }
}
