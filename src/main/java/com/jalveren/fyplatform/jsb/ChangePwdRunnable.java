/*
 * HTBridge posts this task on the UI thread for the changepwd tag, and it holds the JS payload. It
 * hands the shared activity, the payload and a ChangePwdCallback tied to itself to
 * HuaweiPlatform.changePwd.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class ChangePwdRunnable implements Runnable {

    final String data;

    ChangePwdRunnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.changePwd(activity, data, new ChangePwdCallback(this));
    }
}
