/*
 * HTBridge posts this task on the UI thread for the exit tag, and it holds the JS payload. It
 * hands the shared activity, the payload and an ExitCallback tied to itself to
 * HuaweiPlatform.exit.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class ExitRunnable implements Runnable {

    final String data;

    ExitRunnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.exit(activity, data, new ExitCallback(this));
    }
}
