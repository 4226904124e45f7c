/*
 * HTBridge posts this task on the UI thread for the getcode2 tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a GetCode2Callback tied to itself to
 * HuaweiPlatform.getCode2.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class GetCode2Runnable implements Runnable {

    final String data;

    GetCode2Runnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.getCode2(activity, data, new GetCode2Callback(this));
    }
}
