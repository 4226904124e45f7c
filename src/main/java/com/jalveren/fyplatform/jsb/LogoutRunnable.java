/*
 * HTBridge posts this task on the UI thread for the logout tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a LogoutCallback tied to itself to
 * HuaweiPlatform.logout.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class LogoutRunnable implements Runnable {

    final String data;

    LogoutRunnable(final String data1) {

        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.logout(activity, data, new LogoutCallback(this));
    }
}
