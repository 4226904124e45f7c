/*
 * Starts an SDK payment on the UI thread by passing the unchanged JS payload to HuaweiPlatform.pay
 * with a PayCallback. The payment answer returns to JS under the pay tag.
 */
package com.jalveren.fyplatform.jsb;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

final class PayRunnable implements Runnable {

    final String data;

    PayRunnable(final String data1) {
        data = data1;
    }

    @Override
    public void run() {
        HuaweiPlatform huaweiPlatform = HuaweiPlatform.getInstance();
        Cocos2dxActivity activity = HTBridge.activity;
        huaweiPlatform.pay(data, new PayCallback(this));
    }
}
