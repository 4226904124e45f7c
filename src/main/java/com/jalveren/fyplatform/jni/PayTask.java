/*
 * Runnable run on the UI thread that passes the order string to the platform bridge singleton's
 * pay method, with a PayCallback wrapping this task to receive the result.
 */
package com.jalveren.fyplatform.jni;

import com.sdk.huawei.bridge.HuaweiPlatform;

import org.cocos2dx.lib.Cocos2dxHelper;

final class PayTask implements Runnable {
    final String payOrder;

    PayTask(String payOrder) {
        this.payOrder = payOrder;
    }

    @Override
    public final void run() {
        HuaweiPlatform platform = HuaweiPlatform.getInstance();
        Cocos2dxHelper.getActivity();
        platform.pay(payOrder, new PayCallback(this));
    }
}
