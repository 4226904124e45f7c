/*
 * HTBridge posts this task on the UI thread for the getcode tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a GetCodeCallback tied to itself to
 * HuaweiPlatform.getCode.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class GetCodeRunnable implements Runnable {

    final String data;

    GetCodeRunnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.getCode(activity, data, new GetCodeCallback(this));
    }
}
