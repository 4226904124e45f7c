/*
 * HTBridge posts this task on the UI thread for the bindphone tag, and it holds the JS payload. It
 * reads the shared activity and builds a BindPhoneCallback tied to itself.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class BindPhoneRunnable implements Runnable {

    final String data;

    BindPhoneRunnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        new BindPhoneCallback(this);
    }
}
