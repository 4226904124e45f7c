/*
 * Runnable run on the UI thread that passes the order string to the platform bridge singleton's
 * pay method, with a PayCallback wrapping this task to receive the result.
 */
package com.jalveren.fyplatform.jni;

import com.sdk.huawei.bridge.HuaweiPlatform;

final class PayTask implements Runnable {
    final String payOrder;

    PayTask(String payOrder) {
        this.payOrder = payOrder;
    }

    @Override
    public final void run() {
        HuaweiPlatform.getInstance().pay(payOrder, new PayCallback(this));
    }
}
