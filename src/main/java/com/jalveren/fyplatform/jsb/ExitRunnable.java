/*
 * HTBridge posts this task on the UI thread for the exit tag, and it holds the JS payload. It
 * reads the shared activity and builds an ExitCallback tied to itself.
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
        HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        new ExitCallback(this);
    }
}
