/*
 * HTBridge posts this task on the UI thread for the bindphone tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a BindPhoneCallback tied to itself to
 * HuaweiPlatform.bindPhone.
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
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.bindPhone(activity, data, new BindPhoneCallback(this));
    }
}
